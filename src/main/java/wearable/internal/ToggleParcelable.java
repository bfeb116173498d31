/*
 * Holds an int version and one boolean flag and writes them inside a single object header as field
 * 2 and field 3.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ToggleParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ToggleParcelable> CREATOR = new ParcelableCreator(9);
    public final boolean flag;
    public final int version;

    public ToggleParcelable(int version, boolean flag) {
        this.version = version;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // All field writes must sit between this call and finishObjectHeader, which uses the
        // returned start.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.version);
        ParcelWriter.writeHeader(out, 3, 4);
        // The boolean is encoded as 1 or 0.
        out.writeInt(this.flag ? 1 : 0);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
