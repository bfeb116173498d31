package databinding;

import android.view.View;

import Y.j_2;

/**
 * Binding of photo_item.
 */
public class PhotoItemBinding extends j_2 {
    public PhotoItemBinding(View root) {
        super(root);
    }
}
