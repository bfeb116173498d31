package photo.ui;

import C0.e0_2;

import binding.PhotoItemBinding;

/**
 * Keeps the item binding and passes binding.d to the base holder.
 */
public final class PhotoItemViewHolder extends e0_2 {
    public final PhotoItemBinding binding;

    public PhotoItemViewHolder(PhotoItemBinding binding) {
        super(binding.d);
        this.binding = binding;
    }
}
