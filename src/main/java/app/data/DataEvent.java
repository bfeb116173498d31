/*
 * Declares a freezable event that reports a data item and an int type.
 */
package app.data;

import com.google.android.gms.common.data.Freezable;

public interface DataEvent extends Freezable<DataEvent> {
    DataItem getDataItem();

    int getType();
}
