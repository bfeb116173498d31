/*
 * Created disabled, so back presses get the normal handling until PhotoFragment enables it; while
 * it is enabled, each back press only clears the fragment's selection.
 */
package fragment;

import androidx.activity.OnBackPressedCallback;

import com.calterel.heartfaceswatchface.photo.PhotoFragment;

/**
 * Back while photos are selected clears the selection; PhotoFragment enables it only then.
 */
public class FragmentBackCallback extends OnBackPressedCallback {
    public final PhotoFragment fragment;

    public FragmentBackCallback(PhotoFragment fragment) {
        super(false);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.clearSelection();
    }
}
