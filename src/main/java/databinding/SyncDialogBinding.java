/*
 * Finds the six views of sync_dialog by id once, when the binding is built from its root, and
 * keeps them in final fields for the dialog code to update.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calterel.heartfaceswatchface.R;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of sync_dialog: the status icon, texts, progress and the action button.
 */
public class SyncDialogBinding extends ViewDataBinding {
    public final ImageView ivStatus;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final ProgressBar progressBar;
    public final TextView tvProgress;
    public final Button btnAction;

    public SyncDialogBinding(View root) {
        super(root);
        // findViewById gives null for an id that the root lacks, so every id listed here must
        // exist in sync_dialog.
        this.ivStatus = root.findViewById(R.id.ivStatus);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvSubtitle = root.findViewById(R.id.tvSubtitle);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvProgress = root.findViewById(R.id.tvProgress);
        this.btnAction = root.findViewById(R.id.btnAction);
    }
}
