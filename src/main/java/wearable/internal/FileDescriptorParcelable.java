/*
 * Wraps a ParcelFileDescriptor with an int version and serializes them as field 2 (version) and
 * field 3 (the descriptor, written with the caller's flags).
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FileDescriptorParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FileDescriptorParcelable> CREATOR = new ParcelableCreator(5);
    public final ParcelFileDescriptor fileDescriptor;
    public final int version;

    public FileDescriptorParcelable(int version, ParcelFileDescriptor parcelFileDescriptor) {
        this.version = version;
        this.fileDescriptor = parcelFileDescriptor;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start returned here is needed by finishObjectHeader at the end; every field write
        // must happen between the two calls.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.version);
        // The flags received by writeToParcel are forwarded unchanged to the nested descriptor
        // write.
        ParcelWriter.writeParcelable(out, 3, this.fileDescriptor, flags);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
