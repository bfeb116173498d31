package app.sync;

import K2.Q2_2;
import Y.c_2;
import a5.i_2;
import b.e_2;
import databinding.SyncDialogBinding;
import g.f_2;
import g.j_2;
import j0.B_2;
import j0.q_2;
import s0.l_2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

/**
 * Sync status dialog whose views follow three view model values through SyncObserver.
 */
public final class SyncDialogFragment extends q_2 {
    public final i_2 viewModelLazy;
    public SyncDialogBinding binding;
    public static final int SYNC_STATE_NONE;

    static {
        SYNC_STATE_NONE = 0;
    }

    public SyncDialogFragment() {
        e_2 initializer = new e_2(2, this);
        this.viewModelLazy = new i_2(initializer);
    }

    public final WatchSyncViewModel getViewModel() {
        return (WatchSyncViewModel) this.viewModelLazy.getValue();
    }

    public final void updateStatusView(boolean syncing) {
        // 0 is View.VISIBLE and 8 is View.GONE. The progress bar and text always change together.
        int visibility = syncing ? 0 : 8;
        SyncDialogBinding binding = this.binding;
        Q2_2.d(binding);
        binding.progressBar.setVisibility(visibility);
        SyncDialogBinding binding2 = this.binding;
        Q2_2.d(binding2);
        // The text is re-read from the view model on every call.
        binding2.tvProgress.setText(getViewModel().progressText);
        SyncDialogBinding binding3 = this.binding;
        Q2_2.d(binding3);
        binding3.tvProgress.setVisibility(visibility);
    }

    @Override
    public final void C() {
        super.C();
        // binding is null from here on. Every use reads the field again rather than keeping a
        // copy.
        this.binding = null;
    }

    @Override
    public final Dialog W() {
        // The observers take this fragment as owner. SYNC_STATE_NONE is 0, so it selects the sync
        // state branch.
        getViewModel().statusAlias.e(this, new l_2(2, new SyncObserver(this, SYNC_STATE_NONE)));
        getViewModel().syncPercent.e(this, new l_2(2, new SyncObserver(this, 1)));
        getViewModel().syncInProgress.e(this, new l_2(2, new SyncObserver(this, 2)));
        B_2 activity = k();
        if (activity == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        j_2 builder = new j_2(activity);
        // Uses the cached inflater when there is one, else the one from N().
        LayoutInflater layoutInflaterWith = this.Y_3;
        if (layoutInflaterWith == null) {
            layoutInflaterWith = N();
        }
        int v = SyncDialogBinding.v;
        this.binding = (SyncDialogBinding) c_2.a(layoutInflaterWith, 2131492983, null);
        Q2_2.d(this.binding);
        getViewModel();
        SyncDialogBinding binding = this.binding;
        Q2_2.d(binding);
        ((f_2) builder.c).i = binding.d;
        Dialog dialogCreate = builder.l();
        Window window = dialogCreate.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialogCreate;
    }
}
