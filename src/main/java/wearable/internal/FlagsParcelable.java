/*
 * Serializes an int version and two booleans as fields 2, 3 and 4, each boolean as 1 or 0; for
 * example, firstFlag true and secondFlag false write the ints 1 then 0 after version.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FlagsParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new ParcelableCreator(8);
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int version;

    public FlagsParcelable(int version, boolean firstFlag, boolean secondFlag) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.version);
        // The numbers 3 and 4 are what distinguish the two flags in the written data, so swapping
        // them swaps the flags.
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(this.firstFlag ? 1 : 0);
        ParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(this.secondFlag ? 1 : 0);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
