package functions;

import androidx.fragment.app.Fragment;

import photo.ui.PhotoDialogSupplier;

/**
 * The activity's view model for a fragment, under the name the settings screen uses: it is
 * PhotoDialogSupplier's mode 0; kind is the compiled lambda's merge id.
 */
public final class OwnerProvider extends PhotoDialogSupplier {
    public OwnerProvider(int kind, Fragment fragment) {
        super(fragment, 0);
    }
}
