/*
 * Serves the accessibility node tree for a FocusTrackingTouchHelper's virtual views in place of
 * the helper's default provider. performAction moves the host's accessibilityFocusedVirtualViewId,
 * invalidating the host view and sending focus-cleared and focused events, and passes input-focus
 * actions to the host and clicks to the chip. createAccessibilityNodeInfo and findFocus build
 * nodes through the host's createNodeInfo. findFocus chooses the id from either the accessibility
 * focus or the input focus state.
 */
package accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import com.google.android.material.chip.Chip;

/**
 * Routes accessibility actions and node queries to the host. The host's focus ids use
 * Integer.MIN_VALUE for none.
 */
public final class ChipNodeProvider extends AccessibilityNodeProviderCompat {
    /**
     * The helper whose focus state and host view this provider reads and writes.
     */
    public final FocusTrackingTouchHelper host;

    public ChipNodeProvider(FocusTrackingTouchHelper host) {
        this.host = host;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        View hostView = host.hostView;
        // Starts false. A click on virtual id 1 returns the close-icon result, and a click on any
        // id other than 0 or 1, such as 2, returns false.
        boolean handled = false;
        // -1 addresses the host view itself, which handles the action through the platform.
        if (virtualViewId != -1) {
            // For actions 64 and 128 this becomes the result: true only when the focused id
            // actually changed.
            boolean changed = true;
            // Actions 1 and 2 set and clear input focus.
            if (action == 1) {
                return host.requestKeyboardFocusForVirtualView(virtualViewId);
            }
            if (action == 2) {
                return host.clearKeyboardFocusForVirtualView(virtualViewId);
            }
            // 64: accessibility focus, 128: clear accessibility focus, 16: click
            if (action != 64) {
                if (action != 128) {
                    // The cast runs before the action is checked, so every action that reaches
                    // here needs a ChipTouchHelper host.
                    ChipTouchHelper chipHelper = (ChipTouchHelper) host;
                    if (action != 16) {
                        return false;
                    }
                    Chip chip = chipHelper.chip;
                    // Virtual view 0 clicks the whole chip. View 1 plays the click sound and calls
                    // the stored listener, reporting handled only when a listener exists.
                    if (virtualViewId == 0) {
                        return chip.performClick();
                    }
                    if (virtualViewId == 1) {
                        handled = chip.performCloseIconClick();
                    }
                    return handled;
                } else if (host.accessibilityFocusedVirtualViewId == virtualViewId) {
                    host.accessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
                    hostView.invalidate();
                    host.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                } else {
                    changed = false;
                }
            } else {
                AccessibilityManager manager = host.manager;
                // Accessibility focus is taken only while touch exploration is on. The previous
                // holder is cleared first so at most one virtual view has focus, then the new one
                // is announced.
                if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                    // Example: view 0 is focused and focus is asked for 1. View 0 is reset and
                    // gets FOCUS_CLEARED, 1 is stored and gets FOCUSED, and the result is true;
                    // asking for 1 again returns false.
                    int focusedId = host.accessibilityFocusedVirtualViewId;
                    if (focusedId != virtualViewId) {
                        if (focusedId != Integer.MIN_VALUE) {
                            host.accessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
                            host.hostView.invalidate();
                            host.sendEventForVirtualView(focusedId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                        }
                        host.accessibilityFocusedVirtualViewId = virtualViewId;
                        hostView.invalidate();
                        host.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    } else {
                        changed = false;
                    }
                } else {
                    changed = false;
                }
            }
            handled = changed;
        } else {
            // The result is whatever the host view's own performAccessibilityAction reports.
            handled = hostView.performAccessibilityAction(action, arguments);
        }
        return handled;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // Copies the host's node info for this virtual view.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host.createNodeInfo(virtualViewId).unwrap());
        return AccessibilityNodeInfoCompat.wrap(info);
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focusType) {
        int focusedId;
        // Focus type 2 reads the accessibility focus id, and other types read the input focus id.
        if (focusType == 2) {
            focusedId = host.accessibilityFocusedVirtualViewId;
        } else {
            focusedId = host.getKeyboardFocusedVirtualViewId();
        }
        // With no focused virtual view there is no node, so null is returned.
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        // Builds a fresh node for the focused id on each call, through
        // createAccessibilityNodeInfo.
        return createAccessibilityNodeInfo(focusedId);
    }
}
