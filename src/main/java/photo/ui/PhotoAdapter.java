/*
 * Shows the view model's photoItems as a RecyclerView grid. Each new row is given the shared view
 * model and a click listener once, and each bind puts the item at that position into the row. The
 * count and the items are read live from the list, so the adapter has to be told of list changes
 * for the rows to match.
 */
package photo.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.sync.WatchSyncViewModel;

import databinding.PhotoItemBinding;

import com.calterel.heartfaceswatchface.R;
import com.calterel.heartfaceswatchface.photo.PhotoFragment;

import databinding.BindingInflater;

/**
 * The grid's adapter: one photo_item per entry of the view model's photoItems; a tap on an item
 * goes to PhotoSelectClickListener.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<PhotoItemViewHolder> {
    public final PhotoFragmentHolder fragmentHolder;
    public final WatchSyncViewModel viewModel;

    public PhotoAdapter(PhotoFragment fragment, WatchSyncViewModel viewModel, PhotoFragmentHolder fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
        this.viewModel = viewModel;
    }

    @Override
    public PhotoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoItemBinding binding = (PhotoItemBinding) BindingInflater.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.photo_item, parent);
        binding.viewModel = viewModel;
        // The listener is attached once, when the row is created, and a recycled row keeps it
        // while the item it shows changes.
        binding.getRoot().setOnClickListener(new PhotoSelectClickListener(binding, this));
        return new PhotoItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PhotoItemViewHolder holder, int position) {
        // position is below photoItems.size(), the count that getItemCount reports.
        holder.binding.item = viewModel.photoItems.get(position);
        // The item is assigned as a plain field, so requestRebind is what makes the row read it
        // again on the next frame.
        holder.binding.requestRebind();
    }

    @Override
    public int getItemCount() {
        return viewModel.photoItems.size();
    }
}
