/*
 * Turns the service's capability result into a StatusResult and hands it, once, to the operation
 * waiting on it.
 */
package wearable.internal;

import com.google.android.gms.common.api.Status;

/** Answers a GetCapabilityOperation with the capability the service found (callbacks code 22). */
public final class GetCapabilityCallback extends ResultCallbackBase {
    public GetCapabilityCallback(GetCapabilityOperation operation, int kind) {
        super(operation);
    }

    @Override
    public final void onCapabilityResult(CapabilityResultParcelable result) {
        CapabilityParcelable capability = result.capability;
        // A null capability gives a null NodeSetHolder, so the result still carries the status
        // code on its own.
        setResult(new StatusResult(new Status(result.statusCode), capability == null ? null : new NodeSetHolder(capability)));
    }
}
