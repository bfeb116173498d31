package app.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import databinding.SyncDialogBinding;

/**
 * One observer class serves three view model values. type is fixed at construction and decides how
 * the argument is cast and applied.
 */
public final class SyncObserver implements Function1 {
    // 0: sync state, 1: progress ratio, other: progress visibility
    public final int type;
    public final SyncDialogFragment dialog;

    public SyncObserver(SyncDialogFragment syncDialogFragment, int i) {
        this.type = i;
        this.dialog = syncDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                Object obj2 = obj;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Timber.d("[Sync] Dialog syncState changed: " + ((String) obj2));
                Intrinsics.checkNotNull(obj2);
                // The hashCode narrows the case and equals confirms it. Any other state string
                // matches no case and leaves the dialog unchanged.
                switch (obj2.hashCode()) {
                    case -1742490777:
                        if (obj2.equals("syncing")) {
                            SyncDialogBinding syncDialogBinding4 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding4);
                            // "syncing" sets the title, button and subtitle texts and shows the
                            // status icon. It then shows the progress views.
                            syncDialogBinding4.tvTitle.setText(this.dialog.getString(2131951901));
                            SyncDialogBinding syncDialogBinding5 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding5);
                            syncDialogBinding5.btnAction.setText(this.dialog.getString(2131951899));
                            SyncDialogBinding syncDialogBinding6 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding6);
                            syncDialogBinding6.tvSubtitle.setText(this.dialog.getString(2131951900));
                            SyncDialogBinding syncDialogBinding7 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding7);
                            syncDialogBinding7.ivStatus.setImageResource(2131165398);
                            SyncDialogBinding syncDialogBinding8 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding8);
                            // 0 is View.VISIBLE.
                            syncDialogBinding8.ivStatus.setVisibility(0);
                            this.dialog.updateStatusView(true);
                            break;
                        }
                        break;
                    case -1381388741:
                        if (obj2.equals("disconnected")) {
                            SyncDialogBinding syncDialogBinding9 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding9);
                            syncDialogBinding9.tvTitle.setText(this.dialog.getString(2131951898));
                            SyncDialogBinding syncDialogBinding10 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding10);
                            syncDialogBinding10.btnAction.setText(this.dialog.getString(2131951896));
                            SyncDialogBinding syncDialogBinding11 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding11);
                            syncDialogBinding11.tvSubtitle.setText(this.dialog.getString(2131951897));
                            SyncDialogBinding syncDialogBinding12 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding12);
                            syncDialogBinding12.ivStatus.setImageResource(2131165397);
                            SyncDialogBinding syncDialogBinding13 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding13);
                            syncDialogBinding13.ivStatus.setVisibility(0);
                            // "disconnected" keeps the icon visible but hides the progress bar and
                            // text.
                            this.dialog.updateStatusView(false);
                            break;
                        }
                        break;
                    case -579210487:
                        if (obj2.equals("connected")) {
                            SyncDialogBinding syncDialogBinding14 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding14);
                            syncDialogBinding14.tvTitle.setText(this.dialog.getString(2131951895));
                            SyncDialogBinding syncDialogBinding15 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding15);
                            syncDialogBinding15.btnAction.setText(this.dialog.getString(2131951894));
                            SyncDialogBinding syncDialogBinding16 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding16);
                            // Only the "connected" subtitle comes from view model text rather than
                            // a resource.
                            syncDialogBinding16.tvSubtitle.setText(this.dialog.getViewModel().connectedSubtitle);
                            SyncDialogBinding syncDialogBinding17 = this.dialog.binding;
                            Intrinsics.checkNotNull(syncDialogBinding17);
                            // 8 is View.GONE, so no status icon shows once connected.
                            syncDialogBinding17.ivStatus.setVisibility(8);
                            this.dialog.updateStatusView(false);
                            break;
                        }
                        break;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Object obj2 = obj;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Timber.d("[Sync] Dialog progressRatio changed: " + obj2);
                SyncDialogBinding syncDialogBinding = this.dialog.binding;
                Intrinsics.checkNotNull(syncDialogBinding);
                // The value must be an Integer, or the cast throws ClassCastException.
                syncDialogBinding.progressBar.setProgress(((Integer) obj2).intValue());
                // Progress views show only while the ratio is under 100 and syncInProgress holds
                // TRUE. At 100 or more they hide regardless of syncInProgress.
                if (((Integer) obj2).intValue() < 100) {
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
                Object obj2 = obj;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                // The fragment registers this case on syncInProgress.
                Timber.d("[Sync] Dialog progressVisible changed: " + obj2);
                SyncDialogBinding syncDialogBinding2 = this.dialog.binding;
                Intrinsics.checkNotNull(syncDialogBinding2);
                // true gives VISIBLE (0) and false gives GONE (8). Only the bar changes here;
                // tvProgress is left as it is.
                syncDialogBinding2.progressBar.setVisibility(((Boolean) obj2).booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            }
        }
    }
}
