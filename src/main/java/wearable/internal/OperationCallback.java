package wearable.internal;

import com.google.android.gms.common.api.Status;

/** Answers a DataRequestOperation with the capability the service found (callbacks code 22). */
public final class OperationCallback extends ResultCallbackBase {
    public OperationCallback(DataRequestOperation operation, int kind) {
        super(operation);
    }

    @Override
    public final void onChannelEvent(PayloadParcelable payload) {
        NodeSource source = payload.nodeSource;
        setResult(new StatusResult(new Status(payload.version), source == null ? null : new NodeSetHolder(source)));
    }
}
