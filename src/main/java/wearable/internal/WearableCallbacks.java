/*
 * Binder interface of four callbacks, which WearableCallbacksStub calls for transaction codes 22,
 * 3, 7 and 11 respectively.
 */
package wearable.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface WearableCallbacks extends IInterface {
    void onCapabilityResult(CapabilityResultParcelable capabilityResult);

    void onConnectionInfo(ConnectionInfoParcelable connectionInfo);

    void onDataItemChanged(DataItemParcelable dataItem);

    void onStatusResult(Status status);
}
