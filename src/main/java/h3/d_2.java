package h3;

import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.List;

/**
 * Material Chip's ChipTouchHelper: the chip q is virtual view 0 and its close icon, when shown,
 * virtual view 1.
 */
public class d_2 extends X.b_2 {
    public final Chip q;

    public d_2(Chip chip) {
        super(chip);
        this.q = chip;
    }

    private RectF closeIconBounds() {
        RectF bounds = new RectF();
        if (q.isCloseIconVisible() && q.getChipDrawable() instanceof ChipDrawable) {
            ((ChipDrawable) q.getChipDrawable()).getCloseIconTouchBounds(bounds);
        }
        return bounds;
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        return closeIconBounds().contains(x, y) ? 1 : 0;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        virtualViewIds.add(0);
        if (q.isCloseIconVisible()) {
            virtualViewIds.add(1);
        }
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        Rect bounds = new Rect();
        if (virtualViewId == 1) {
            closeIconBounds().roundOut(bounds);
            CharSequence description = q.getCloseIconContentDescription();
            if (description == null) {
                description = q.getContext().getString(R.string.mtrl_chip_close_icon_content_description, q.getText()).trim();
            }
            node.setContentDescription(description);
        } else {
            bounds.set(0, 0, q.getWidth(), q.getHeight());
            node.setContentDescription(q.getText());
        }
        node.setBoundsInParent(bounds);
        node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        node.setEnabled(q.isEnabled());
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, android.os.Bundle arguments) {
        return false;
    }
}
