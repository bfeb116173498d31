package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PayloadParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PayloadParcelable> CREATOR = new ParcelableCreator(4);
    public final NodeSource nodeSource;
    public final int version;

    public PayloadParcelable(int version, NodeSource nodeSource) {
        this.version = version;
        this.nodeSource = nodeSource;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Version goes under id 2 and the nested NodeSource under id 3. No field 1 is written.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.version);
        // Flags pass through unchanged to the nested parcelable's own write.
        ParcelWriter.writeParcelable(out, 3, this.nodeSource, flags);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
