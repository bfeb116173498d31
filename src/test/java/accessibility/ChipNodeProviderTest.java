/*
 * Robolectric tests for the virtual accessibility tree of a Chip with a close icon, in which view
 * 0 is the chip, view 1 its close icon and -1 the host. setUp places the chip in a parent that
 * records accessibility event types, turns accessibility on, and takes the provider from a
 * ChipTouchHelper; each test then calls performAction and checks the helper's focus ids, the
 * recorded events or the click log.
 */
package accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChipNodeProviderTest {
    private final List<Integer> sent = new ArrayList<>();
    private final List<String> clicks = new ArrayList<>();
    private Chip chip;
    private ChipTouchHelper helper;
    private ChipNodeProvider provider;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Recording the event here instead of forwarding it keeps every event type in sent, which
        // the focus test checks in order.
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                sent.add(event.getEventType());
                return true;
            }
        };
        chip = new Chip(new ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light));
        chip.setText("Tag");
        // The close icon is shown so that the tree has the close-icon node the tests use as view
        // 1.
        chip.setCloseIconVisible(true);
        chip.setOnClickListener(v -> clicks.add("chip"));
        parent.addView(chip);
        activity.setContentView(parent);
        AccessibilityManager manager = (AccessibilityManager) activity.getSystemService(Activity.ACCESSIBILITY_SERVICE);
        shadowOf(manager).setEnabled(true);
        shadowOf(manager).setTouchExplorationEnabled(true);
        helper = new ChipTouchHelper(chip);
        provider = (ChipNodeProvider) helper.getAccessibilityNodeProvider(chip);
    }

    @Test
    public void accessibilityFocusMovesAndSendsItsEvents() {
        assertNull(provider.findFocus(2));
        // Action 64 gives view 0 accessibility focus. Repeating it on the focused view returns
        // false, moving focus to view 1 succeeds, action 128 clears it to Integer.MIN_VALUE, and a
        // second clear fails.
        assertTrue(provider.performAction(0, 64, null));
        assertEquals(0, helper.accessibilityFocusedVirtualViewId);
        assertFalse(provider.performAction(0, 64, null));
        assertTrue(provider.performAction(1, 64, null));
        assertEquals(1, helper.accessibilityFocusedVirtualViewId);
        assertTrue(provider.performAction(1, 128, null));
        assertEquals(Integer.MIN_VALUE, helper.accessibilityFocusedVirtualViewId);
        assertFalse(provider.performAction(1, 128, null));
        // Four events: focus on view 0, the clear of view 0 when focus moves, focus on view 1, and
        // finally the clear of view 1.
        assertEquals(List.of(32768, 65536, 32768, 65536), sent);
    }

    @Test
    public void clicksGoToTheChipOrItsCloseIcon() {
        // Action 16 on view 0 clicks the chip; on view 1 it returns false until a close-icon
        // listener is set.
        assertTrue(provider.performAction(0, 16, null));
        assertFalse(provider.performAction(1, 16, null));
        chip.setOnCloseIconClickListener(v -> clicks.add("close"));
        assertTrue(provider.performAction(1, 16, null));
        assertEquals(List.of("chip", "close"), clicks);
        // Action 4096 isn't acted on for the chip, so it returns false and logs no click.
        assertFalse(provider.performAction(0, 4096, null));
    }

    @Test
    public void inputFocusAndNodeQueriesGoThroughTheHost() {
        // Actions 1 and 2 set and clear keyboard focus on view 1; findFocus(1) returns the close
        // icon's node while it is focused and null afterwards.
        assertTrue(provider.performAction(1, 1, null));
        assertEquals(1, helper.getKeyboardFocusedVirtualViewId());
        assertEquals("Remove Tag", provider.findFocus(1).getContentDescription().toString());
        assertTrue(provider.performAction(1, 2, null));
        assertEquals(Integer.MIN_VALUE, helper.getKeyboardFocusedVirtualViewId());
        assertNull(provider.findFocus(1));
        assertEquals("Tag", provider.createAccessibilityNodeInfo(0).getContentDescription().toString());
        // Id -1 sends the action to the host chip, which logs one chip click.
        assertTrue(provider.performAction(-1, 16, null));
        assertEquals(List.of("chip"), clicks);
    }
}
