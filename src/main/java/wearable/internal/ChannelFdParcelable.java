/*
 * Carries a DataHolder as safe-parcel field 2: CREATOR reads it through SafeParcelFields, and
 * writeToParcel writes it back under the same id, so the object can cross Binder in both
 * directions.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcel.ParcelWriter;

/** Payload of IWearableListener code 16: a data holder (field 2) that the listener stub closes. */
public final class ChannelFdParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ChannelFdParcelable> CREATOR = new SafeParcelFields<>("-p",
            f -> new ChannelFdParcelable((DataHolder) f[2]), ChannelFdParcelable[]::new, DataHolder.CREATOR);
    public final DataHolder fileDescriptor;

    public ChannelFdParcelable(DataHolder fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids here must match the creator's types "-p": field 2 holds the parcelable, and
        // nothing is written for field 1, which the reader skips anyway.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeParcelable(out, 2, this.fileDescriptor, flags);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
