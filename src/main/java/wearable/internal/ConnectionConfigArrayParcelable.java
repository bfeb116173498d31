/*
 * Wraps an id and an array of ConnectionConfiguration for writing into a Parcel; the id is entry 2
 * and the array entry 3, and no entry 1 is written.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ConnectionConfigArrayParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionConfigArrayParcelable> CREATOR = new ResponseCreator(12);
    public final int id;
    public final ConnectionConfiguration[] configs;

    public ConnectionConfigArrayParcelable(int id, ConnectionConfiguration[] configs) {
        this.id = id;
        this.configs = configs;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(id);
        // The caller's write flags are passed on for the array elements, and the array itself
        // needs no separate writeHeader call.
        ParcelWriter.writeTypedArray(out, 3, configs, flags);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
