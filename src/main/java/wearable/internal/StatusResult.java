package wearable.internal;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import app.data.KeySetProvider;

public final class StatusResult implements Result {
    public final KeySetProvider capability;
    public final Status status;

    /**
     * nodeSetHolder may be null; GetCapabilityOperation's failure path passes null, so readers of
     * capability must check for it.
     */
    public StatusResult(Status status, NodeSetHolder nodeSetHolder) {
        this.status = status;
        this.capability = nodeSetHolder;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
