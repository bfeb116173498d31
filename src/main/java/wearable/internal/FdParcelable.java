/*
 * Wraps an id and a ParcelFileDescriptor for writing into a Parcel, the id as entry 2 and the
 * descriptor as entry 3. WearableCallbacksStub reads this type under transaction code 8 and then
 * throws.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FdParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FdParcelable> CREATOR = new ResponseCreator(17);
    public final int id;
    public final ParcelFileDescriptor descriptor;

    public FdParcelable(int id, ParcelFileDescriptor descriptor) {
        this.id = id;
        this.descriptor = descriptor;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // start is the value finishObjectHeader needs, so every entry has to be written between
        // these two calls.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        // Entry 1 is never written; numbering starts at 2, as in most sibling parcelables.
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(id);
        // When PARCELABLE_WRITE_RETURN_VALUE reaches ParcelFileDescriptor, the descriptor is
        // closed after writing, so don't reuse it.
        ParcelWriter.writeParcelable(out, 3, descriptor, flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
