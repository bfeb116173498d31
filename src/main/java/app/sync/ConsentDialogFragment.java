package app.sync;

import app.dialog.DialogBuilder;
import app.dialog.DialogParams;
import app.fragment.BaseDialogFragment;
import app.fragment.HostActivity;
import app.support.KtHelpers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.sN;
import com.google.android.material.datepicker.l_2;

/**
 * Consent dialog built from an inflated scroll view with title and message text views. The binding
 * is set in onCreateDialog and cleared in onDestroyView.
 */
public final class ConsentDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_VALUE;
    public sN binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed views are not kept reachable after the view goes
        // away.
        this.binding = null;
    }

    @Override
    public final Dialog onCreateDialog() {
        HostActivity activity = this.getHostActivity();
        if (activity == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        DialogBuilder builder = new DialogBuilder(activity);
        // Reuses the cached inflater when there is one and creates one otherwise.
        LayoutInflater layoutInflater = this.cachedInflater;
        if (layoutInflater == null) {
            layoutInflater = this.createLayoutInflater();
        }

        View view = layoutInflater.inflate(2131492984, null, false);

        // Id reported when a required view is missing
        int missingId = 2131296838;
        TextView title = null;
        TextView message = null;

        // --- Tìm TextView title ---
        if (view instanceof ViewGroup viewGroup) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                View foundTitle = child.findViewById(2131296838);
                if (foundTitle != null) {
                    title = (TextView) foundTitle;
                    break;
                }
            }
        }

        if (title != null) {
            // From here on, a failure reports the message ID instead of the title ID.
            missingId = 2131296840;

            // --- Tìm TextView message ---
            if (view instanceof ViewGroup viewGroup) {
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = viewGroup.getChildAt(i);
                    View foundMessage = child.findViewById(2131296840);
                    if (foundMessage != null) {
                        message = (TextView) foundMessage;
                        break;
                    }
                }
            }

            if (message != null) {

                // The layout root must be a ScrollView, or this cast throws ClassCastException.
                ScrollView scrollView = (ScrollView) view;
                this.binding = new sN(24, scrollView, title, message);
                ((DialogParams) builder.params).view = scrollView;
                Dialog dialog = builder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    // Color 0 is fully transparent, so only the inflated layout's own drawing is
                    // visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }

                sN currentBinding = this.binding;
                KtHelpers.checkNotNull(currentBinding);
                ((TextView) currentBinding.d).setOnClickListener(new l_2(5, this));
                return dialog;
            }
        }

        // Reached when either view is absent. The message names whichever ID was searched last.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
