// Stand-in for com.google.android.gms.wearable.DataEvent, joined to the project's own copy
// app.data.DataEvent.
package com.google.android.gms.wearable;

public interface DataEvent extends app.data.DataEvent {
    int TYPE_CHANGED = 1;
    int TYPE_DELETED = 2;

    DataItem getDataItem();
}
