package lambdas;

import androidx.fragment.app.Fragment;

import photo.ui.PhotoDialogSupplier;

/**
 * The activity's view model for a fragment, under the name the info screen uses: it is
 * PhotoDialogSupplier's mode 0; kind is the compiled lambda's merge id.
 */
public final class FragmentLambda extends PhotoDialogSupplier {
    public FragmentLambda(int kind, Fragment fragment) {
        super(fragment, 0);
    }
}
