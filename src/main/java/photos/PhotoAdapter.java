package photos;

import app.sync.WatchSyncViewModel;

import com.calterel.heartfaceswatchface.photo.PhotoFragment;

/**
 * photo.ui.PhotoAdapter under the name PhotoFragment uses.
 */
public class PhotoAdapter extends photo.ui.PhotoAdapter {
    public PhotoAdapter(PhotoFragment fragment, WatchSyncViewModel viewModel, SelectionChangedCallback callback) {
        super(fragment, viewModel, callback);
    }
}
