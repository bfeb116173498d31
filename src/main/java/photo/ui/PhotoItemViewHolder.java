package photo.ui;

import androidx.recyclerview.widget.RecyclerView;

import binding.PhotoItemBinding;

/**
 * Keeps the item binding and passes binding.d to the base holder.
 */
public final class PhotoItemViewHolder extends RecyclerView.ViewHolder {
    public final PhotoItemBinding binding;

    public PhotoItemViewHolder(PhotoItemBinding binding) {
        super(binding.d);
        this.binding = binding;
    }
}
