/*
 * Gathers static helpers for Material icon tinting and accessibility, character and radix checks,
 * Kotlin lazy and coroutine cancellation plumbing, and SQLite schema checks. Most helpers stand
 * alone. disposeOnCancellation goes through invokeOnCancellation, verifyTableColumns uses
 * getColumnNames, and both tint helpers merge the layout's drawable state with the button's before
 * resolving a colour.
 */
package app.support;

import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import async.ActiveMarker;
import async.CancelCallback;
import async.Cancellable;
import async.CancellableCall;
import async.CompletedState;
import async.DisposingCallback;
import dispatch.DispatchingResumable;
import dispatch.Markers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import marker.Token;
import settings.LogChannel;
import settings.LogHub;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.DisposableHandle;

public abstract class ViewUtils {
    /**
     * Tints the button's drawable. A null or non-stateful list is applied directly. A stateful
     * list is first resolved to one colour for the combined layout and button states, then applied
     * as a fixed list. The mode is applied only when non-null, and with no drawable nothing is
     * tinted.
     */
    public static void applyEndIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        ColorStateList withState;
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // mutate keeps the tint from spreading to other users of the same drawable state; it
            // may return a new instance, which is why the drawable is set back on the button at
            // the end.
            drawable = drawable.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableCompat.setTintList(drawable, colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                // The copy is widened and the button's states are appended after the layout's; for
                // example, 2 layout states and 3 button states give 5, with the button's at
                // indexes 2 to 4.
                drawableState = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, drawableState, length, drawableState2.length);
                withState = ColorStateList.valueOf(colorStateList.getColorForState(drawableState, colorStateList.getDefaultColor()));
                DrawableCompat.setTintList(drawable, withState);
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // Re-sets the drawable only when mutate returned a different object, so an unchanged
        // drawable is not set again.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Accepts 2 through 36 inclusive. A radix of 1 or 37 throws, with a message that includes the
     * range 2..36.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(new StringBuilder("radix ").append(radix).append(" was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
    }

    /**
     * Maps 0 FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5 CENTER_CROP and 6 CENTER_INSIDE; any
     * other value, 4 included, gives CENTER.
     */
    public static ImageView.ScaleType toScaleType(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 5) {
                            if (value != 6) {
                                return ImageView.ScaleType.CENTER;
                            }
                            return ImageView.ScaleType.CENTER_INSIDE;
                        }
                        return ImageView.ScaleType.CENTER_CROP;
                    }
                    return ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * Registers a callback that disposes the handle when the call is cancelled. Registration goes
     * through invokeOnCancellation, so only CancellableCall is accepted.
     */
    public static final void disposeOnCancellation(CancellableCall call, DisposableHandle disposable) {
        invokeOnCancellation(call, new DisposingCallback(1, disposable));
    }

    /**
     * With ignoreCase, the uppercase forms are compared first, then the lowercase of those
     * uppercase forms, which also matches characters whose uppercase forms differ but fold to the
     * same lowercase. Example: 'a' and 'A' match only when ignoreCase is true.
     */
    public static final boolean charsMatch(char first, char second, boolean ignoreCase) {
        if (first != second) {
            if (!ignoreCase) {
                return false;
            }
            char upperCase = Character.toUpperCase(first);
            char upperCase2 = Character.toUpperCase(second);
            if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A plain continuation gets a new CancellableCall(1, continuation). A DispatchingResumable may
     * hand over the call held in its reusable slot, which is claimed in the loop below and reused
     * when it is not already cancelled.
     */
    public static final CancellableCall claimCancellable(Continuation continuation) {
        if (!(continuation instanceof DispatchingResumable)) {
            return new CancellableCall(1, continuation);
        }
        DispatchingResumable dispatched = (DispatchingResumable) continuation;
        CancellableCall result;
        CancellableCall claimed;
        // Spins until the reusable slot is marked as claimed
        claimLoop:
        while (true) {
            AtomicReferenceFieldUpdater updater = DispatchingResumable.REUSABLE_UPDATER;
            Object state = updater.get(dispatched);
            Token claimedMarker = Markers.CLAIMED;
            result = null;
            // An empty slot is marked claimed with nothing to reuse, so the method falls through
            // to a new call.
            if (state == null) {
                updater.set(dispatched, claimedMarker);
                claimed = null;
                break;
            }
            if (state instanceof CancellableCall) {
                // Retries the compare-and-set while the slot still holds the same call; if another
                // thread changed the slot, the outer loop reads it again.
                do {
                    if (updater.compareAndSet(dispatched, state, claimedMarker)) {
                        claimed = (CancellableCall) state;
                        break claimLoop;
                    }
                } while (updater.get(dispatched) == state);
                continue;
            }
            // A slot already holding the claimed marker or a Throwable loops again until another
            // thread changes it; any other value is a broken state and throws.
            if (state != claimedMarker && !(state instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + state).toString());
            }
        }
        if (claimed != null) {
            AtomicReferenceFieldUpdater stateUpdater = CancellableCall.STATE_UPDATER;
            Object callState = stateUpdater.get(claimed);
            // A claimed call whose completed state records a cancellation is detached and not
            // reused. Otherwise its flags are reset and its state set back to active, so it can be
            // resumed again.
            if (callState instanceof CompletedState && ((CompletedState) callState).cancellation != null) {
                claimed.detach();
            } else {
                CancellableCall.FLAGS_UPDATER.set(claimed, 536870911);
                stateUpdater.set(claimed, ActiveMarker.INSTANCE);
                result = claimed;
            }
            if (result != null) {
                return result;
            }
        }
        // Reached when nothing could be reused; the new call is built with mode 2, not the 1 used
        // for plain continuations.
        return new CancellableCall(2, continuation);
    }

    /**
     * Only CancellableCall can take cancel callbacks; any other Cancellable, and null, throws
     * UnsupportedOperationException.
     */
    public static final void invokeOnCancellation(Cancellable cancellable, CancelCallback callback) {
        boolean isCall = cancellable instanceof CancellableCall;
        if (isCall) {
            ((CancellableCall) cancellable).addCancelCallback(callback);
            return;
        }
        throw new UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported");
    }

    /**
     * True when either check passes, so Unicode space characters that Character.isWhitespace
     * rejects, such as the no-break space, still count.
     */
    public static final boolean isWhitespaceOrSpace(char value) {
        if (!Character.isWhitespace(value) && !Character.isSpaceChar(value)) {
            return false;
        }
        return true;
    }

    /**
     * Chooses the branch by the mode's ordinal, so the mapping SYNCHRONIZED, PUBLICATION, NONE
     * depends on the enum's declaration order; an unknown ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static Lazy createStrategy(LazyThreadSafetyMode mode, Function0 initializer) {
        Lazy lazyValue;
        switch (mode.ordinal()) {
            case 0:
                lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
                break;
            case 1: {
                Lazy publishedLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
                lazyValue = publishedLazy;
                break;
            }
            case 2: {
                Lazy unguardedLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
                lazyValue = unguardedLazy;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return lazyValue;
    }

    /**
     * Acts only when the button has a drawable and the list is stateful; otherwise the button is
     * left untouched. Unlike applyEndIconTint it sets no tint mode, and it always re-sets the
     * mutated drawable.
     */
    public static void tintIconForState(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] drawableState = textInputLayout.getDrawableState();
            int[] drawableState2 = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            drawableState = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, drawableState, length, drawableState2.length);
            int colorForState = colorStateList.getColorForState(drawableState, colorStateList.getDefaultColor());
            drawable = drawable.mutate();
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * The button is focusable when it has click listeners or a long-click listener is given. It is
     * clickable and pressable only with click listeners, and long-clickable only when the listener
     * is non-null. Example: a long-click listener alone gives focusable and long-clickable but not
     * clickable.
     */
    public static void updateClickableState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean focusable;
        boolean hasLongClickListener;
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        if (onLongClickListener != null) {
            hasLongClickListener = true;
        } else {
            hasLongClickListener = false;
        }
        int importance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        if (!hasOnClickListeners && !hasLongClickListener) {
            focusable = false;
        } else {
            focusable = true;
        }
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        // Accessibility importance follows focusability: YES when focusable, NO otherwise.
        if (!focusable) {
            importance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
        }
        checkableImageButton.setImportantForAccessibility(importance);
    }

    /**
     * LIMIT 0 returns no rows, but the cursor still reports the table's columns. The table name
     * goes into the SQL text as given, and the cursor is closed even if reading the names throws.
     */
    public static HashSet getColumnNames(SQLiteDatabase database, String tableName) {
        HashSet hashSet = new HashSet();
        Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
        try {
            Collections.addAll(hashSet, rawQuery.getColumnNames());
        } finally {
            rawQuery.close();
        }
        return hashSet;
    }

    public static void restrictDatabaseFilePermissions(LogHub logHub, SQLiteDatabase database) {
        File file = new File(database.getPath());
        com.google.android.gms.internal.measurement.O_2 measurementMarker = com.google.android.gms.internal.measurement.O_2.d;
        LogChannel channel = logHub.channel;
        // Clears read and write for everyone first, then grants them back to the owner only; in
        // the reverse order, the clearing step would also remove the owner's access. Each failure
        // is logged and the remaining steps still run.
        if (!file.setReadable(false, false)) {
            channel.log("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            channel.log("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            channel.log("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            channel.log("Failed to turn on database write permission for owner");
        }
    }

    /**
     * createTableSql is run when the table is absent. requiredColumns lists required columns
     * separated by commas. columnUpgrades holds pairs: a column name, then the statement to run
     * when that column is missing.
     */
    public static void verifyTableColumns(LogHub logHub, SQLiteDatabase database, String tableName,
            String createTableSql, String requiredColumns, String[] columnUpgrades) {
        // Ensures the table exists, then checks its columns against the required list and the
        // upgrade pairs, logging any columns left over.
        LogChannel channel = logHub.channel;
        Cursor cursor = null;
        boolean tableExists = false;
        try {
            // Looks the table up by name in SQLITE_MASTER; moveToFirst is true only when a row
            // exists.
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            // A failed lookup is logged and treated as a missing table, so createTableSql runs.
            channel.logWith("Error querying for table", tableName, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            database.execSQL(createTableSql);
        }
        try {
            HashSet columnNames = getColumnNames(database, tableName);
            // Each required name is removed from the column set, and the first missing one throws.
            // Example: "id,name" against columns {id, name, extra} leaves {extra}.
            String[] split = requiredColumns.split(",");
            int length = split.length;
            int index = 0;
            while (index < length) {
                if (columnNames.remove(split[index])) {
                    index++;
                } else {
                    throw new SQLiteException("Table " + tableName + " is missing required column: " + split[index]);
                }
            }
            if (columnUpgrades != null) {
                index = 0;
                // Reads the array two entries at a time: if the column at index is absent, the
                // statement at index + 1 runs. Present columns are removed from the set, like the
                // required ones.
                while (index < columnUpgrades.length) {
                    if (!columnNames.remove(columnUpgrades[index])) {
                        database.execSQL(columnUpgrades[index + 1]);
                    }
                    index += 2;
                }
            }
            // Columns that are neither required nor in an upgrade pair are only logged; they do
            // not fail the check.
            if (!columnNames.isEmpty()) {
                channel.logWith("Table has extra columns. table, columns", tableName, TextUtils.join(", ", columnNames));
            }
        } catch (SQLiteException e) {
            logHub.errorLog.record(tableName, "Failed to verify columns on table that was just created");
            throw e;
        }
    }
}
