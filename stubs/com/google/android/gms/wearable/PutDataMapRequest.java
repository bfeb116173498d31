// Stand-in for com.google.android.gms.wearable.PutDataMapRequest: a path and the project's own
// DataMap (callers put into its values map), turned into a PutDataRequest.
package com.google.android.gms.wearable;

import app.data.DataMap;

public class PutDataMapRequest {

    private final String path;
    private final DataMap dataMap = new DataMap();

    private PutDataMapRequest(String path) {
        this.path = path;
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(path);
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    /** The request takes a copy of the map as it is now. */
    public PutDataRequest asPutDataRequest() {
        DataMap copy = new DataMap();
        // Copies top-level entries only, so nested values stay shared; the library serializes the
        // map into the request instead.
        copy.values.putAll(dataMap.values);
        return new PutDataRequest(path, copy);
    }
}
