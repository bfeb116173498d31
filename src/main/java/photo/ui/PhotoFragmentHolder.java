/*
 * Holds a PhotoFragment reference, which PhotoSelectClickListener reaches through the adapter's
 * fragmentHolder.
 */
package photo.ui;

import com.calterel.heartfaceswatchface.photo.PhotoFragment;

public final class PhotoFragmentHolder {
    public final PhotoFragment fragment;

    public PhotoFragmentHolder(PhotoFragment fragment) {
        this.fragment = fragment;
    }
}
