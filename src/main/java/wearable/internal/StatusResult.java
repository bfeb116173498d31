package wearable.internal;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import app.data.KeySetProvider;

public final class StatusResult implements Result {
    public final KeySetProvider dataHolder;
    public final Status status;

    /**
     * nodeSetHolder may be null; DataRequestOperation's failure path passes null, so readers of
     * dataHolder must check for it.
     */
    public StatusResult(Status status, NodeSetHolder nodeSetHolder) {
        this.status = status;
        this.dataHolder = nodeSetHolder;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
