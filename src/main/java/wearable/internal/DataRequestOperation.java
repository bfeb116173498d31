package wearable.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Api.AnyClient;

public final class DataRequestOperation extends WearPendingResult {
    public final String path;
    public final int requestType;

    public DataRequestOperation(GoogleApiClient googleApiClient, String path, int requestType) {
        super(googleApiClient);
        this.path = path;
        this.requestType = requestType;
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return new StatusResult(status, null);
    }

    @Override
    public final void execute(AnyClient client) throws RemoteException {
        // client must be a ClientConnection, or this cast throws ClassCastException.
        ClientConnection connection = (ClientConnection) client;
        WearableServiceProxy wearableService = (WearableServiceProxy) connection.getService();
        OperationCallback callback = new OperationCallback(this, 0);
        Parcel parcel = wearableService.W1();
        // Write order is callback binder, path, then requestType; the receiving side reads in this
        // order, so don't reorder.
        parcel.writeStrongBinder(callback);
        parcel.writeString(path);
        parcel.writeInt(requestType);
        wearableService.C1(parcel, 42);
    }
}
