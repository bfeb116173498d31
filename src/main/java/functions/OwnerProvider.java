package functions;

import androidx.fragment.app.Fragment;

import com.calterel.heartfaceswatchface.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the view model of the activity that hosts the fragment; kind is the compiled lambda's
 * merge id.
 */
public final class OwnerProvider implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public OwnerProvider(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ((MainActivity) fragment.requireActivity()).getViewModel();
    }
}
