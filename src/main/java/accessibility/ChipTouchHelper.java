/*
 * Describes a chip to ExploreByTouchHelper as up to two virtual views: the whole chip (0) and its
 * close icon (1). Touch lookups, the visible-view list and each node's bounds and description all
 * read the chip's current state, so showing or hiding the close icon takes effect on the next
 * query. Actions on these views are carried out by ChipNodeProvider.performAction, not by this
 * helper.
 */
package accessibility;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.List;

/**
 * Material Chip's ChipTouchHelper: the chip is virtual view 0 and its close icon, when shown,
 * virtual view 1.
 */
public class ChipTouchHelper extends FocusTrackingTouchHelper {
    public final Chip chip;

    public ChipTouchHelper(Chip chip) {
        super(chip);
        this.chip = chip;
    }

    /**
     * Returns an empty rectangle when the close icon is hidden or the drawable isn't a
     * ChipDrawable. No point falls inside an empty rectangle, so every touch then maps to view 0.
     */
    private RectF closeIconBounds() {
        RectF bounds = new RectF();
        if (chip.isCloseIconVisible() && chip.getChipDrawable() instanceof ChipDrawable) {
            ((ChipDrawable) chip.getChipDrawable()).getCloseIconTouchBounds(bounds);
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
        if (chip.isCloseIconVisible()) {
            virtualViewIds.add(1);
        }
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        Rect bounds = new Rect();
        if (virtualViewId == 1) {
            closeIconBounds().roundOut(bounds);
            CharSequence description = chip.getCloseIconContentDescription();
            if (description == null) {
                // Falls back to a string formatted with the chip's text, trimmed of surrounding
                // whitespace.
                description = chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, chip.getText()).trim();
            }
            node.setContentDescription(description);
        } else {
            bounds.set(0, 0, chip.getWidth(), chip.getHeight());
            node.setContentDescription(chip.getText());
        }
        node.setBoundsInParent(bounds);
        node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        node.setEnabled(chip.isEnabled());
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Returns false for any action routed here; clicks on these ids are performed in
        // ChipNodeProvider.performAction.
        return false;
    }
}
