package photo.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PhotoItemBinding;

/**
 * Keeps the item binding and passes binding.getRoot() to the base holder.
 */
public final class PhotoItemViewHolder extends RecyclerView.ViewHolder {
    public final PhotoItemBinding binding;

    public PhotoItemViewHolder(PhotoItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
