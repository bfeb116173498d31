/*
 * Supplies one of two objects, chosen by mode. Mode 0 returns the hosting MainActivity's view
 * model. Any other mode builds a new loading dialog on the fragment's context each time invoke
 * runs.
 */
package photo.ui;

import com.calterel.heartfaceswatchface.R;
import kotlin.jvm.internal.Intrinsics;

import app.sync.LoadingDialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.calterel.heartfaceswatchface.MainActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class PhotoDialogSupplier implements Function0 {
    public final int mode;
    public final Fragment fragment;

    public PhotoDialogSupplier(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
            {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The cast throws ClassCastException if the fragment is hosted by any other
                // activity type.
                return ((MainActivity) fragment.requireActivity()).getViewModel();
            }
            default:
            {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Dialog dialog = new LoadingDialog(fragment.requireContext());
                // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                // setContentView, so it comes first.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.loading_dialog);
                // Not cancelable, so back presses and outside taps can't hide it; it stays until
                // code dismisses it.
                dialog.setCancelable(false);
                Window backgroundWindow = dialog.getWindow();
                if (backgroundWindow != null) {
                    backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
                }
                Window flagsWindow = dialog.getWindow();
                if (flagsWindow != null) {
                    // Flag 2 is FLAG_DIM_BEHIND. Clearing it, together with the transparent
                    // background set above, leaves the screen behind undimmed.
                    flagsWindow.clearFlags(2);
                }
                return dialog;
            }
        }
    }
}
