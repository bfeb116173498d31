package photos;

import com.calterel.heartfaceswatchface.photo.PhotoFragment;

import photo.ui.PhotoFragmentHolder;

/**
 * photo.ui.PhotoFragmentHolder under the name PhotoFragment uses.
 */
public class SelectionChangedCallback extends PhotoFragmentHolder {
    public SelectionChangedCallback(PhotoFragment fragment) {
        super(fragment);
    }
}
