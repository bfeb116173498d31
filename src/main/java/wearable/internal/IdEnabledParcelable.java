/*
 * Pairs an id with a boolean for writing into a Parcel as entries 1 and 2, storing the boolean as
 * int 1 for true and 0 for false.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IdEnabledParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdEnabledParcelable> CREATOR = new ResponseCreator(21);
    public final int id;
    public final boolean enabled;

    public IdEnabledParcelable(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(id);
        ParcelWriter.writeHeader(out, 2, 4);
        // Writing the boolean as an int keeps the entry four bytes wide, matching the 4 passed to
        // writeHeader just above.
        out.writeInt(enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
