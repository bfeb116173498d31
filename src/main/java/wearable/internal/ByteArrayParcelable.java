/*
 * Immutable id, flags and byte array that writeToParcel puts into a Parcel as entries 1, 2 and 3
 * inside one object header. Reading goes through the shared ResponseCreator.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ByteArrayParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ResponseCreator(20);
    public final int id;
    public final int flags;
    public final byte[] data;

    public ByteArrayParcelable(int id, int flags, byte[] data) {
        this.id = id;
        this.flags = flags;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(id);
        ParcelWriter.writeHeader(out, 2, 4);
        // this.flags is the stored field; the flags parameter is the caller's write-flags argument
        // and is not written.
        out.writeInt(this.flags);
        ParcelWriter.writeByteArray(out, 3, data);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
