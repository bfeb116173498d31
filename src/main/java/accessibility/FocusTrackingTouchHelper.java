/*
 * Extends ExploreByTouchHelper so that its nodes are served by a ChipNodeProvider sharing this
 * helper's state. That state is the host view, the system accessibility manager read once from the
 * host's context, and the id of the virtual view holding accessibility focus.
 */
package accessibility;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.customview.widget.ExploreByTouchHelper;

/**
 * androidx.customview's ExploreByTouchHelper with the fields and calls its node provider
 * ChipNodeProvider uses: the accessibility manager, the host view and the virtual view with
 * accessibility focus (kept by the provider); INVALID_ID stands for none.
 */
public abstract class FocusTrackingTouchHelper extends ExploreByTouchHelper {
    public final AccessibilityManager manager;
    public final View hostView;
    /**
     * ChipNodeProvider.performAction sets this on focus and resets it to INVALID_ID on clear.
     */
    public int accessibilityFocusedVirtualViewId = INVALID_ID;
    private ChipNodeProvider provider;

    public FocusTrackingTouchHelper(View host) {
        super(host);
        this.hostView = host;
        this.manager = (AccessibilityManager) host.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        // Created on the first request and reused, so every caller gets the same provider.
        if (provider == null) {
            provider = new ChipNodeProvider(this);
        }
        return provider;
    }

    /** The node info of a virtual view, or of the host for HOST_ID. */
    public final AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
        // Goes to the superclass's provider, not the override above.
        // ChipNodeProvider.createAccessibilityNodeInfo calls this method, and asking the override
        // would return that provider and recurse without end.
        return super.getAccessibilityNodeProvider(hostView).createAccessibilityNodeInfo(virtualViewId);
    }
}
