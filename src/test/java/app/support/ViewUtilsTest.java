/*
 * Exercises the assorted helpers in ViewUtils. They cover the tint and clickability of a text
 * field's end icon, radix, scale-type and character checks, and the lazy strategies for every
 * thread-safety mode. They also cover claiming and cancelling reusable cancellable calls, and
 * checking, migrating and locking down a SQLite table. The coroutine test reuses one dispatched
 * resumable across several claims to follow how its reusable slot changes.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {
    /** An icon that keeps the tint it was given. */
    private static final class Icon extends ColorDrawable {
        /**
         * Null until a helper applies a tint; the test reads it after each call to see the colour
         * chosen for the button's current state.
         */
        ColorStateList tint;

        @Override
        public void setTintList(ColorStateList tint) {
            this.tint = tint;
            super.setTintList(tint);
        }
    }

    @Test
    public void endIconsTakeTheTintOfTheMergedStateAndTheirListeners() {
        // TextInputLayout needs a Material Components theme, because it reads that theme's
        // attributes when it is constructed.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
        TextInputLayout layout = new TextInputLayout(context);
        CheckableImageButton button = new CheckableImageButton(context);
        Icon icon = new Icon();
        button.setImageDrawable(icon);
        button.setChecked(true);
        // The checked state set maps to red, and the empty set matches every other state as blue.
        // The helpers apply the colour for the button's current state, so a checked button leaves
        // the icon with red as its default.
        ColorStateList tint = new ColorStateList(new int[][] {{android.R.attr.state_checked}, {}}, new int[] {Color.RED, Color.BLUE});
        ViewUtils.applyEndIconTint(layout, button, tint, null);
        assertEquals(Color.RED, icon.tint.getDefaultColor());
        button.setChecked(false);
        // After unchecking, tintIconForState recomputes from the same list, and the icon's default
        // becomes blue.
        ViewUtils.tintIconForState(layout, button, tint);
        assertEquals(Color.BLUE, icon.tint.getDefaultColor());

        // Without a long-click listener the button is not focusable and not important for
        // accessibility (2, IMPORTANT_FOR_ACCESSIBILITY_NO).
        ViewUtils.updateClickableState(button, null);
        assertFalse(button.isFocusable());
        assertEquals(2, button.getImportantForAccessibility());
        // A long-click listener makes the button focusable and long-clickable but not clickable,
        // with importance 1 (IMPORTANT_FOR_ACCESSIBILITY_YES).
        ViewUtils.updateClickableState(button, v -> true);
        assertTrue(button.isFocusable());
        assertFalse(button.isClickable());
        assertTrue(button.isLongClickable());
        assertEquals(1, button.getImportantForAccessibility());
    }

    @Test
    public void characterRadixAndScaleTypeHelpers() {
        // 36 is the top of the accepted range and passes silently; 37 throws with the message
        // shown.
        ViewUtils.checkRadix(36);
        assertEquals("radix 37 was not in valid range 2..36",
                assertThrows(IllegalArgumentException.class, () -> ViewUtils.checkRadix(37)).getMessage());
        assertEquals(ImageView.ScaleType.FIT_XY, ViewUtils.toScaleType(0));
        assertEquals(ImageView.ScaleType.CENTER, ViewUtils.toScaleType(4));
        // The third argument makes the comparison ignore case.
        assertTrue(ViewUtils.charsMatch('a', 'A', true));
        assertFalse(ViewUtils.charsMatch('a', 'A', false));
        // A no-break space counts as whitespace here, although Character.isWhitespace alone
        // returns false for it.
        assertTrue(ViewUtils.isWhitespaceOrSpace('\u00a0'));
        assertFalse(ViewUtils.isWhitespaceOrSpace('x'));
    }

    @Test
    public void everyLazyModeComputesItsValueOnce() {
        // Every mode must run the initializer exactly once on one thread: the counter in the value
        // would show a second run as "v2".
        for (LazyThreadSafetyMode mode : LazyThreadSafetyMode.values()) {
            AtomicInteger runs = new AtomicInteger();
            Lazy lazy = ViewUtils.createStrategy(mode, () -> "v" + runs.incrementAndGet());
            assertFalse(lazy.isInitialized());
            assertEquals("v1", lazy.getValue());
            assertEquals("v1", lazy.getValue());
        }
    }

    @Test
    public void cancellableCallsAreClaimedOrCreated() {
        Continuation<Object> plain = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        // A plain continuation is not a DispatchingResumable, so a new call in mode 1 is created.
        // A dispatched one gets a call in mode 2, and its reusable slot is marked CLAIMED.
        assertEquals(1, ViewUtils.claimCancellable(plain).mode);
        dispatch.DispatchingResumable dispatched = new dispatch.DispatchingResumable(plain);
        assertEquals(2, ViewUtils.claimCancellable(dispatched).mode);
        assertSame(dispatch.Markers.CLAIMED, dispatch.DispatchingResumable.REUSABLE_UPDATER.get(dispatched));

        // A live call left in the reusable slot is handed back as is. Its flags, set to 3
        // beforehand, read 536870911 after the claim.
        async.CancellableCall kept = new async.CancellableCall(2, plain);
        async.CancellableCall.FLAGS_UPDATER.set(kept, 3);
        dispatch.DispatchingResumable.REUSABLE_UPDATER.set(dispatched, kept);
        assertSame(kept, ViewUtils.claimCancellable(dispatched));
        assertEquals(536870911, async.CancellableCall.FLAGS_UPDATER.get(kept));

        AtomicInteger disposed = new AtomicInteger();
        // The dispose action runs once, when the call is cancelled.
        ViewUtils.disposeOnCancellation(kept, disposed::incrementAndGet);
        kept.cancel(new RuntimeException());
        assertEquals(1, disposed.get());
        // After cancellation the same call in the slot is not reused: the claim detaches it and
        // creates a fresh one.
        dispatch.DispatchingResumable.REUSABLE_UPDATER.set(dispatched, kept);
        async.CancellableCall fresh = ViewUtils.claimCancellable(dispatched);
        assertNotSame(kept, fresh);
        assertTrue(kept.detached);
        // invokeOnCancellation accepts only the Cancellable types it handles; any other
        // implementation throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> ViewUtils.invokeOnCancellation(new async.Cancellable() {}, cause -> { }));
    }

    @Test
    public void tablesAreCheckedMigratedAndLocked() throws Exception {
        // A file-backed database is used so its file permissions can be read from disk afterwards.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "m.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        settings.LogHub log = new settings.LogHub();
        // Creates the table from the given statement, then adds the ts column through its paired
        // ALTER statement. The insert below succeeds only if all three columns exist.
        ViewUtils.verifyTableColumns(log, db, "events", "CREATE TABLE events (id INTEGER, name TEXT)", "id,name",
                new String[] {"ts", "ALTER TABLE events ADD COLUMN ts INTEGER"});
        db.execSQL("INSERT INTO events (id, name, ts) VALUES (1, 'a', 2)");
        // The table lacks the listed column size, and no statement is given to add it, so the
        // check throws SQLiteException.
        assertThrows(SQLiteException.class, () -> ViewUtils.verifyTableColumns(log, db, "events", "", "id,size", null));
        ViewUtils.restrictDatabaseFilePermissions(log, db);
        // The owner keeps read and write access; group and others have none.
        assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath())));
    }
}
