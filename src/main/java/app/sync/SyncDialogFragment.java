/*
 * Dialog that shows sync status from a WatchSyncViewModel. When the dialog is built it subscribes
 * three SyncObserver instances, to connection state, percent and in-progress, then inflates the
 * sync_dialog layout into an alert dialog with a transparent window background. The observers
 * write into binding, which exists from onCreateDialog until onDestroyView, and they call
 * updateStatusView to show or hide the progress bar and text together.
 */
package app.sync;

import com.calterel.heartfaceswatchface.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import databinding.BindingInflater;

import kotlin.Lazy;
import kotlin.LazyKt;

import observers.ObserverAdapter;

import photo.ui.PhotoDialogSupplier;

import databinding.SyncDialogBinding;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public final class SyncDialogFragment extends DialogFragment {
    /**
     * Resolved through PhotoDialogSupplier on the first getViewModel() call; later calls return
     * that same instance.
     */
    public final Lazy viewModelLazy;
    public SyncDialogBinding binding;
    /**
     * Passed as the type of the connection-state observer, which selects case 0 in SyncObserver.
     */
    public static final int SYNC_STATE_NONE;

    static {
        SYNC_STATE_NONE = 0;
    }

    public SyncDialogFragment() {
        PhotoDialogSupplier initializer = new PhotoDialogSupplier(this, 0);
        this.viewModelLazy = LazyKt.lazy(initializer);
    }

    public final WatchSyncViewModel getViewModel() {
        return (WatchSyncViewModel) this.viewModelLazy.getValue();
    }

    public final void updateStatusView(boolean syncing) {
        // The progress bar and text always change together.
        int visibility = syncing ? View.VISIBLE : View.GONE;
        SyncDialogBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.progressBar.setVisibility(visibility);
        // progressText is reread on each call, so the text stays current even when only visibility
        // is being changed.
        binding.tvProgress.setText(getViewModel().progressText);
        binding.tvProgress.setVisibility(visibility);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view tree is not held; an observer firing after this would fail
        // its non-null check on binding.
        this.binding = null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment itself is the lifecycle owner, so values arrive only once it is started,
        // which is after binding is set below.
        getViewModel().connectionState.observe(this, new ObserverAdapter(2, new SyncObserver(this, SYNC_STATE_NONE)));
        getViewModel().syncPercent.observe(this, new ObserverAdapter(2, new SyncObserver(this, 1)));
        getViewModel().syncInProgress.observe(this, new ObserverAdapter(2, new SyncObserver(this, 2)));
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflaterWith = getLayoutInflater();
        if (layoutInflaterWith == null) {
            layoutInflaterWith = LayoutInflater.from(activity);
        }
        this.binding = (SyncDialogBinding) BindingInflater.inflate(layoutInflaterWith, R.layout.sync_dialog, null);
        Intrinsics.checkNotNull(this.binding);
        getViewModel();
        SyncDialogBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        builder.setView(binding.getRoot());
        Dialog dialogCreate = builder.create();
        Window window = dialogCreate.getWindow();
        if (window != null) {
            // A colour of 0 is fully transparent, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialogCreate;
    }
}
