package photos;

import com.calterel.heartfaceswatchface.photo.PhotoFragment;

import photo.ui.PhotoDialogSupplier;

/**
 * photo.ui.PhotoDialogSupplier under the name PhotoFragment uses (0: the view model, other: the
 * loading dialog).
 */
public class PhotoFragmentSupplier extends PhotoDialogSupplier {
    public PhotoFragmentSupplier(PhotoFragment fragment, int mode) {
        super(fragment, mode);
    }
}
