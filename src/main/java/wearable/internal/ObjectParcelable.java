/*
 * Wraps an id and a NodeParcelable payload for writing into a Parcel as entry 2 and entry 3;
 * WearableCallbacksStub reads it under transaction code 9 and then throws.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ObjectParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ObjectParcelable> CREATOR = new ResponseCreator(18);
    public final int id;
    public final NodeParcelable payload;

    public ObjectParcelable(int id, NodeParcelable payload) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(id);
        // The caller's flags pass through to the payload's own write.
        ParcelWriter.writeParcelable(out, 3, payload, flags);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
