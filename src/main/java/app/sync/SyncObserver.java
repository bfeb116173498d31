/*
 * Reacts to a LiveData change for the sync dialog, with the branch fixed by type when the observer
 * is built. For connection state it matches the string against syncing, disconnected and
 * connected, sets title, button text, subtitle and status icon, and calls back into the dialog to
 * show or hide progress. For percent it sets the bar and shows progress only while the value is
 * below 100 and syncInProgress is true.
 */
package app.sync;

import com.calterel.heartfaceswatchface.R;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import databinding.SyncDialogBinding;

public final class SyncObserver implements Function1 {
    // 0: sync state, 1: progress ratio, other: progress visibility
    public final int type;
    /**
     * Every branch reads dialog.binding, so a value must only arrive while the dialog's view
     * exists.
     */
    public final SyncDialogFragment dialog;

    public SyncObserver(SyncDialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Timber.d("[Sync] Dialog syncState changed: " + value);
                // A null value fails here rather than inside hashCode below.
                Intrinsics.checkNotNull(value);
                // The hash code picks a case and equals confirms it; any other string, including
                // one that only shares a hash, changes nothing in the view.
                switch (value.hashCode()) {
                    case -1742490777:
                        if (value.equals("syncing")) {
                            SyncDialogBinding binding = this.dialog.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.tvTitle.setText(this.dialog.getString(R.string.sync_syncing_title));
                            binding.btnAction.setText(this.dialog.getString(R.string.sync_syncing_button));
                            binding.tvSubtitle.setText(this.dialog.getString(R.string.sync_syncing_subtitle));
                            binding.ivStatus.setImageResource(R.drawable.ic_baseline_cached_64);
                            binding.ivStatus.setVisibility(View.VISIBLE);
                            // syncing is the only state that turns progress on from here.
                            this.dialog.updateStatusView(true);
                            break;
                        }
                        break;
                    case -1381388741:
                        if (value.equals("disconnected")) {
                            SyncDialogBinding binding = this.dialog.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.tvTitle.setText(this.dialog.getString(R.string.sync_disconnected_title));
                            binding.btnAction.setText(this.dialog.getString(R.string.sync_disconnected_button));
                            binding.tvSubtitle.setText(this.dialog.getString(R.string.sync_disconnected_subtitle));
                            binding.ivStatus.setImageResource(R.drawable.disconnect);
                            binding.ivStatus.setVisibility(View.VISIBLE);
                            this.dialog.updateStatusView(false);
                            break;
                        }
                        break;
                    case -579210487:
                        if (value.equals("connected")) {
                            SyncDialogBinding binding = this.dialog.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.tvTitle.setText(this.dialog.getString(R.string.sync_connected_title));
                            binding.btnAction.setText(this.dialog.getString(R.string.sync_connected_button));
                            // Unlike the other states, the subtitle comes from the view model's
                            // connectedSubtitle and not from a string resource.
                            binding.tvSubtitle.setText(this.dialog.getViewModel().connectedSubtitle);
                            // No status icon shows once connected.
                            binding.ivStatus.setVisibility(View.GONE);
                            this.dialog.updateStatusView(false);
                            break;
                        }
                        break;
                }
                // Unit is returned whether or not the state matched.
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Timber.d("[Sync] Dialog progressRatio changed: " + value);
                SyncDialogBinding binding = this.dialog.binding;
                Intrinsics.checkNotNull(binding);
                // The value is cast to Integer, so this observer must watch an integer source; any
                // other type throws ClassCastException.
                binding.progressBar.setProgress(((Integer) value).intValue());
                // Example: 40 with syncInProgress true shows progress; 40 with it false or null
                // hides it; 100 or more always hides it.
                if (((Integer) value).intValue() < 100) {
                    if (Intrinsics.areEqual(this.dialog.getViewModel().syncInProgress.getValue(), Boolean.TRUE)) {
                        this.dialog.updateStatusView(true);
                    } else {
                        this.dialog.updateStatusView(false);
                    }
                } else {
                    this.dialog.updateStatusView(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Timber.d("[Sync] Dialog progressVisible changed: " + value);
                SyncDialogBinding binding = this.dialog.binding;
                Intrinsics.checkNotNull(binding);
                // true gives VISIBLE and false gives GONE. Only the bar changes here;
                // tvProgress is left as it is.
                binding.progressBar.setVisibility(((Boolean) value).booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
        }
    }
}
