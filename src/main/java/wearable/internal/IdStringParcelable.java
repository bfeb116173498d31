/*
 * Wraps an id and a string value for writing into a Parcel as entry 2 and entry 3.
 * WearableCallbacksStub reads it under transaction code 35 and then throws, so it never reaches a
 * callback there.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IdStringParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdStringParcelable> CREATOR = new ResponseCreator(15);
    public final int id;
    public final String value;

    public IdStringParcelable(int id, String value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(id);
        ParcelWriter.writeString(out, 3, value);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
