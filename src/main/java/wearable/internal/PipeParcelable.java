/*
 * Pairs an int version with a ParcelFileDescriptor and writes them as field 2 and field 3, the
 * same layout FileDescriptorParcelable uses; the two differ only in the argument given to
 * ParcelableCreator.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PipeParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PipeParcelable> CREATOR = new ParcelableCreator(6);
    public final ParcelFileDescriptor fileDescriptor;
    public final int version;

    public PipeParcelable(int version, ParcelFileDescriptor parcelFileDescriptor) {
        this.version = version;
        this.fileDescriptor = parcelFileDescriptor;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.version);
        // The caller's flags are forwarded unchanged to the nested descriptor write.
        ParcelWriter.writeParcelable(out, 3, this.fileDescriptor, flags);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
