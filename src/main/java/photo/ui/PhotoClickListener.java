/*
 * Handles the two buttons on the photo screen, picked by the action code given at construction.
 * Action 0 toggles select-all through the fragment's view model and redraws the whole list. Any
 * other action opens the system image picker with several images allowed.
 */
package photo.ui;

import kotlin.jvm.internal.Intrinsics;

import app.sync.WatchSyncViewModel;

import android.content.Intent;
import android.view.View;

import com.calterel.heartfaceswatchface.photo.PhotoFragment;

public final class PhotoClickListener implements View.OnClickListener {

    public final int action;
    public final PhotoFragment fragment;

    public PhotoClickListener(PhotoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final PhotoFragment fragment = this.fragment;
        switch (action) {
            case 0:
            {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only an exact FALSE selects all. TRUE or a still-null value both lead to
                // setAllSelected(false), so a tap before any value is set clears the selection.
                WatchSyncViewModel viewModel = fragment.getViewModel();
                // select all only when not everything is selected yet
                viewModel.setAllSelected(Intrinsics.areEqual(viewModel.allSelected.getValue(), Boolean.FALSE));
                PhotoAdapter adapter = fragment.adapter;
                // Every row rebinds so it shows the new selection. An adapter that was never set
                // throws instead of being skipped.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            break;
            default:
            {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent("android.intent.action.PICK");
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent.setType("vnd.android.cursor.dir/image");
                // The picked images come back through the callback registered with
                // pickPhotosLauncher, not through this listener.
                fragment.pickPhotosLauncher.launch(intent);
            }
            break;
        }
    }
}
