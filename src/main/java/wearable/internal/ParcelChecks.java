/*
 * Gives WearableCallbacksStub one way to reject the callback codes it doesn't handle, after
 * checking that the call's data was fully read.
 */
package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.internal.wearable.ParcelHelper;

/** For the callbacks WearableCallbacksStub reads but doesn't handle. */
final class ParcelChecks {
    private ParcelChecks() {
    }

    /** Checks the call's data was all read, then gives the error to throw. */
    static UnsupportedOperationException unsupported(Parcel parcel) {
        ParcelHelper.enforceNoDataAvail(parcel);
        return new UnsupportedOperationException();
    }
}
