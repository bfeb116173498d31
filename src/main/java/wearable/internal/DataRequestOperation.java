package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import api.ApiClient;
import api.ApiResult;
import client.ServiceClient;

public final class DataRequestOperation extends WearPendingResult {
    public final String path;
    public final int requestType;

    public DataRequestOperation(ApiClient googleApiClient, String path, int requestType) {
        super(googleApiClient);
        this.path = path;
        this.requestType = requestType;
    }

    @Override
    public final ApiResult setFailure(Status status) {
        return new StatusResult(status, null);
    }

    @Override
    public final void execute(ServiceClient client) {
        // client must be a ClientConnection, or this cast throws ClassCastException.
        ClientConnection connection = (ClientConnection) client;
        WearableServiceProxy wearableService = (WearableServiceProxy) connection.getService();
        OperationCallback callback = new OperationCallback(this, 0);
        Parcel parcel = wearableService.W1();
        // Static field read; the value itself is unused.
        int helperValue = com.google.android.gms.internal.wearable.s_2.a;
        // Write order is callback binder, path, then requestType; the receiving side reads in this
        // order, so don't reorder.
        parcel.writeStrongBinder(callback);
        parcel.writeString(path);
        parcel.writeInt(requestType);
        wearableService.C1(parcel, 42);
    }
}
