/*
 * Handles a tap on one photo row. If selection mode is not yet on, it turns it on and redraws
 * every row. It then flips the tapped item's selected flag and recomputes the select-all flag and
 * selected count from the whole list. Only the tapped row is redrawn after that.
 */
package photo.ui;

import kotlin.jvm.internal.Intrinsics;

import app.sync.WatchSyncViewModel;

import model.PhotoItem;

import databinding.PhotoItemBinding;

import android.view.View;

import com.calterel.heartfaceswatchface.photo.PhotoFragment;

import java.util.ArrayList;

public final class PhotoSelectClickListener implements View.OnClickListener {
    public final PhotoItemBinding binding;
    public final PhotoAdapter owner;

    public PhotoSelectClickListener(PhotoItemBinding binding, PhotoAdapter owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final PhotoAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        PhotoItem item = this.binding.item;
        // A row with no bound item ignores the tap.
        if (item != null) {
            PhotoFragmentHolder holder = owner.fragmentHolder;
            PhotoFragment fragment = holder.fragment;
            // the first tap switches the list into selection mode
            if (!Intrinsics.areEqual(fragment.getViewModel().photoSelected.getValue(), Boolean.TRUE)) {
                fragment.getViewModel().photoSelected.setValue(Boolean.TRUE);
                PhotoAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Every row redraws under the new mode, and the toolbar is updated to match.
                adapter.notifyDataSetChanged();
                fragment.updateToolbar();
            }
            WatchSyncViewModel viewModel = owner.viewModel;
            // Toggling stops here when the adapter's view model reports selection mode as exactly
            // FALSE; a null value does not stop it.
            if (Intrinsics.areEqual(viewModel.photoSelected.getValue(), Boolean.FALSE)) {
                return;
            }
            ArrayList list = viewModel.photoItems;
            int index = list.indexOf(item);
            item.selected = !item.selected;
            int selectCount = 0;
            for (PhotoItem photo : (ArrayList<PhotoItem>) list) {
                if (photo.selected) {
                    selectCount++;
                }
            }
            // Counts over the whole list after the flip. With 4 photos and 3 selected, selecting
            // the fourth gives 4 == 4, so allSelected becomes true; deselecting any one then makes
            // it false.
            Boolean allChecked = selectCount == list.size();
            viewModel.allSelected.setValue(allChecked);
            viewModel.selectedPhotoCount.setValue(selectCount);
            owner.notifyItemChanged(index);
        }
    }
}
