// Stand-in for com.google.android.gms.wearable.PutDataRequest: a data item to put, made by
// PutDataMapRequest.asPutDataRequest(); carries the path, the DataMap and the urgent flag.
package com.google.android.gms.wearable;

import app.data.DataMap;

public class PutDataRequest {

    final String path;
    final DataMap dataMap;
    private boolean urgent;

    PutDataRequest(String path, DataMap dataMap) {
        this.path = path;
        this.dataMap = dataMap;
    }

    public PutDataRequest setUrgent() {
        urgent = true;
        return this;
    }

    public boolean isUrgent() {
        return urgent;
    }
}
