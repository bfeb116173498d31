package databinding;

import android.view.View;

/**
 * Binding of photo_item as the mapper builds it; its members are those of binding.PhotoItemBinding.
 */
public class PhotoItemBinding extends binding.PhotoItemBinding {
    public PhotoItemBinding(View root) {
        super(root);
    }
}
