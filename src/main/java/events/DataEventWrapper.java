/*
 * Carries the holder of the changed rows in one final field, set once when wrapped.
 */
package events;

import com.google.android.gms.common.data.DataHolder;

/** Data items changed: the holder of their rows, which the receiver closes. */
public final class DataEventWrapper {
    public final DataHolder dataHolder;

    public DataEventWrapper(int kind, DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }
}
