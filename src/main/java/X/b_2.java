package X;

import Q.k_2;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.customview.widget.ExploreByTouchHelper;

/**
 * androidx.customview's ExploreByTouchHelper with the fields and calls its node provider a_2 uses:
 * h the accessibility manager, i the host view, k the virtual view with accessibility focus (kept
 * by a_2) and l the one with keyboard focus; Integer.MIN_VALUE stands for none.
 */
public abstract class b_2 extends ExploreByTouchHelper {
    public final AccessibilityManager h;
    public final View i;
    public int k = Integer.MIN_VALUE;
    public int l = Integer.MIN_VALUE;
    private a_2 provider;

    public b_2(View host) {
        super(host);
        this.i = host;
        this.h = (AccessibilityManager) host.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        if (provider == null) {
            provider = new a_2(this);
        }
        return provider;
    }

    @Override
    protected void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        if (hasFocus) {
            l = virtualViewId;
        } else if (l == virtualViewId) {
            l = Integer.MIN_VALUE;
        }
    }

    /** Gives keyboard focus to a virtual view. */
    public final boolean p(int virtualViewId) {
        return requestKeyboardFocusForVirtualView(virtualViewId);
    }

    /** Takes keyboard focus from a virtual view. */
    public final boolean j(int virtualViewId) {
        return clearKeyboardFocusForVirtualView(virtualViewId);
    }

    /** Sends an accessibility event of the given type for a virtual view. */
    public final boolean q(int virtualViewId, int eventType) {
        return sendEventForVirtualView(virtualViewId, eventType);
    }

    /** The node info of a virtual view, or of the host for -1. */
    public final k_2 n(int virtualViewId) {
        return new k_2(super.getAccessibilityNodeProvider(i).createAccessibilityNodeInfo(virtualViewId).unwrap());
    }
}
