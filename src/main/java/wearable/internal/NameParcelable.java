/*
 * Wraps an id and a name for writing into a Parcel as entry 2 and entry 3; WearableCallbacksStub
 * reads it under transaction code 39 and then throws.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class NameParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NameParcelable> CREATOR = new ResponseCreator(19);
    public final int id;
    public final String name;

    public NameParcelable(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        // Field number 2 with size 4 frames the int written next.
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(id);
        ParcelWriter.writeString(out, 3, name);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
