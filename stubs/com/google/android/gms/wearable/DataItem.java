// Stand-in for com.google.android.gms.wearable.DataItem, joined to the project's own copy
// app.data.DataItem: getUri() is wear://<node id><path>, getProperties() the DataMap's values
// (assets included), getData() null (nothing is serialized here).
package com.google.android.gms.wearable;

public interface DataItem extends app.data.DataItem {
}
