/*
 * Wraps an id and a name for writing into a Parcel as entry 2 and entry 3. It writes the same
 * layout as NameParcelable and IdStringParcelable and differs only in its CREATOR argument.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IdNameParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdNameParcelable> CREATOR = new ResponseCreator(10);
    public final int id;
    public final String name;

    public IdNameParcelable(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(id);
        // No writeHeader comes before writeString; only the raw int write above needs one.
        ParcelWriter.writeString(out, 3, name);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
