package X;

import Q.k_2;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

/**
 * Routes accessibility actions and node queries to the host. The host's focus ids use
 * Integer.MIN_VALUE for none.
 */
public final class a_2 extends AccessibilityNodeProviderCompat {
    public final b_2 c;

    public a_2(b_2 host) {
        this.c = host;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return C(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return r(virtualViewId);
    }

    @Override
    public AccessibilityNodeInfoCompat findFocus(int focusType) {
        return w(focusType);
    }

    public final boolean C(int virtualViewId, int action, Bundle arguments) {
        b_2 host = this.c;
        View hostView = host.i;
        boolean handled = false;
        // -1 addresses the host view itself, which handles the action through the platform.
        if (virtualViewId != -1) {
            boolean changed = true;
            // Actions 1 and 2 set and clear input focus.
            if (action == 1) {
                return host.p(virtualViewId);
            }
            if (action == 2) {
                return host.j(virtualViewId);
            }
            // 64: accessibility focus, 128: clear accessibility focus, 16: click
            if (action != 64) {
                if (action != 128) {
                    h3.d_2 chipHelper = (h3.d_2) host;
                    if (action != 16) {
                        return false;
                    }
                    Chip chip = chipHelper.q;
                    // Virtual view 0 clicks the whole chip. View 1 plays the click sound and calls
                    // the stored listener, reporting handled only when a listener exists.
                    if (virtualViewId == 0) {
                        return chip.performClick();
                    }
                    if (virtualViewId == 1) {
                        handled = chip.performCloseIconClick();
                    }
                    return handled;
                } else if (host.k == virtualViewId) {
                    host.k = Integer.MIN_VALUE;
                    hostView.invalidate();
                    host.q(virtualViewId, 65536);
                } else {
                    changed = false;
                }
            } else {
                AccessibilityManager manager = host.h;
                // Accessibility focus is taken only while touch exploration is on. The previous
                // holder is cleared first so at most one virtual view has focus, then 32768
                // announces the new one.
                if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                    int focusedId = host.k;
                    if (focusedId != virtualViewId) {
                        if (focusedId != Integer.MIN_VALUE) {
                            host.k = Integer.MIN_VALUE;
                            host.i.invalidate();
                            host.q(focusedId, 65536);
                        }
                        host.k = virtualViewId;
                        hostView.invalidate();
                        host.q(virtualViewId, 32768);
                    } else {
                        changed = false;
                    }
                } else {
                    changed = false;
                }
            }
            handled = changed;
        } else {
            handled = hostView.performAccessibilityAction(action, arguments);
        }
        return handled;
    }

    public final k_2 r(int virtualViewId) {
        // Copies the host's node info for this virtual view.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(c.n(virtualViewId).a);
        return new k_2(info);
    }

    public final k_2 w(int focusType) {
        int focusedId;
        b_2 host = this.c;
        // Focus type 2 reads the accessibility focus id, and other types read the input focus id.
        if (focusType == 2) {
            focusedId = host.k;
        } else {
            focusedId = host.l;
        }
        // With no focused virtual view there is no node, so null is returned.
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return r(focusedId);
    }
}
