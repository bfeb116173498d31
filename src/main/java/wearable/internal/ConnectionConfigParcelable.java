/*
 * Wraps an id and a single ConnectionConfiguration for writing into a Parcel, as entry 2 and entry
 * 3 between the object header's begin and finish calls.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ConnectionConfigParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionConfigParcelable> CREATOR = new ResponseCreator(11);
    public final int id;
    public final ConnectionConfiguration config;

    public ConnectionConfigParcelable(int id, ConnectionConfiguration config) {
        this.id = id;
        this.config = config;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(id);
        // Unlike FdParcelable, the caller's flags pass through unchanged, so the nested
        // configuration gets PARCELABLE_WRITE_RETURN_VALUE only if the caller set it.
        ParcelWriter.writeParcelable(out, 3, config, flags);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
