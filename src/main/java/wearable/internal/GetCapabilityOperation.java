/*
 * Asks the Wear service which nodes have a capability. execute writes the request, with a new
 * GetCapabilityCallback binder, and transacts; the service later answers through that callback,
 * which completes this pending result. When the call can't be made, createFailedResult supplies a
 * StatusResult that holds the failing status and no node set.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Api.AnyClient;

public final class GetCapabilityOperation extends WearPendingResult {
    public final String capability;
    public final int nodeFilter;

    public GetCapabilityOperation(GoogleApiClient googleApiClient, String capability, int nodeFilter) {
        super(googleApiClient);
        this.capability = capability;
        this.nodeFilter = nodeFilter;
    }

    @Override
    protected final Result createFailedResult(Status status) {
        // On failure there is no node set to report, so that part of the result is null.
        return new StatusResult(status, null);
    }

    @Override
    public final void execute(AnyClient client) throws RemoteException {
        // client must be a ClientConnection, or this cast throws ClassCastException.
        ClientConnection connection = (ClientConnection) client;
        WearableServiceProxy wearableService = (WearableServiceProxy) connection.getService();
        GetCapabilityCallback callback = new GetCapabilityCallback(this, 0);
        Parcel parcel = wearableService.obtainAndWriteInterfaceToken();
        // Write order is callback binder, capability, then nodeFilter; the receiving side reads in
        // this order, so don't reorder.
        parcel.writeStrongBinder(callback);
        parcel.writeString(capability);
        parcel.writeInt(nodeFilter);
        // Transaction code 42 selects the service method; the call returns nothing, and the answer
        // arrives later on the callback.
        wearableService.transactAndReadExceptionReturnVoid(parcel, 42);
    }
}
