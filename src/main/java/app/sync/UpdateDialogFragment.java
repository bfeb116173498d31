/*
 * Builds an AlertDialog whose content is the update_dialog layout. It finds the title and message
 * text views by searching the root's children and keeps them in a binding that lives from
 * onCreateDialog until onDestroyView. Tapping the message dismisses the dialog, and the window's
 * own background is made transparent. A layout that lacks either view ends in a
 * NullPointerException naming the id that was not found.
 */
package app.sync;

import com.calterel.heartfaceswatchface.R;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import databinding.UpdateDialogBinding;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * What's-new dialog built from an inflated scroll view with title and message text views. The
 * binding is set in onCreateDialog and cleared in onDestroyView.
 */
public final class UpdateDialogFragment extends DialogFragment {

    /**
     * Assigned only once both text views have been found in onCreateDialog.
     */
    public UpdateDialogBinding binding;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed views are not kept reachable after the view goes
        // away.
        this.binding = null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both the builder and the fallback inflater need the activity, so the dialog cannot be
        // built without it.
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Reuses the cached inflater when there is one and creates one otherwise.
        LayoutInflater layoutInflater = this.getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(activity);
        }

        // Inflated with no parent and left unattached, so setView on the builder attaches it
        // later.
        View view = layoutInflater.inflate(R.layout.update_dialog, null, false);

        // Id reported when a required view is missing
        int missingId = R.id.update_title;
        TextView title = null;
        TextView message = null;

        // --- Tìm TextView title ---
        if (view instanceof ViewGroup viewGroup) {
            // Searches each direct child's subtree in order and keeps the first match.
            // findViewById also checks the child itself, so a matching direct child is found too.
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                View foundTitle = child.findViewById(R.id.update_title);
                if (foundTitle != null) {
                    // The cast throws ClassCastException if the view with this id is not a
                    // TextView.
                    title = (TextView) foundTitle;
                    break;
                }
            }
        }

        if (title != null) {
            // From here on, a failure reports the message ID instead of the title ID.
            missingId = R.id.update_message;

            // --- Tìm TextView message ---
            if (view instanceof ViewGroup viewGroup) {
                // Repeats the title search for the message id, over the same direct children.
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = viewGroup.getChildAt(i);
                    View foundMessage = child.findViewById(R.id.update_message);
                    if (foundMessage != null) {
                        message = (TextView) foundMessage;
                        break;
                    }
                }
            }

            if (message != null) {

                // The layout root must be a ScrollView, or this cast throws ClassCastException.
                ScrollView scrollView = (ScrollView) view;
                // The binding holds the root and both text views until onDestroyView clears it.
                this.binding = new UpdateDialogBinding(scrollView, title, message);
                builder.setView(scrollView);
                Dialog dialog = builder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    // Only the inflated layout's own drawing is visible.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                // Reads the field back and checks it before use. The listener goes on the message
                // view, so tapping the message text closes the dialog.
                UpdateDialogBinding currentBinding = this.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.message.setOnClickListener(v -> dismiss());
                return dialog;
            }
        }

        // Reached when either view is absent. The message names whichever ID was searched last.
        String resourceName = view.getResources().getResourceName(missingId);
        // For example, if the title is found but the message is not, missingId has already become
        // update_message, so that resource's full name ends the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
