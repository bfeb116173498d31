package Q;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * androidx.core's AccessibilityNodeInfoCompat, with the wrapped node info as field a.
 */
public class k_2 extends AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo a;

    @SuppressWarnings("deprecation")
    public k_2(AccessibilityNodeInfo info) {
        super(info);
        this.a = info;
    }
}
