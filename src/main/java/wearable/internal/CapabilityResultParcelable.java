/*
 * Wraps a capability lookup's status code and its capability for Binder. writeToParcel lays both
 * out as safe-parcel fields, and reading goes through ParcelableCreator.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CapabilityResultParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CapabilityResultParcelable> CREATOR = new ParcelableCreator(4);
    public final CapabilityParcelable capability;
    public final int statusCode;

    public CapabilityResultParcelable(int statusCode, CapabilityParcelable capability) {
        this.statusCode = statusCode;
        this.capability = capability;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The status code goes under id 2 and the nested capability under id 3. No field 1 is
        // written.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        // An int field is always 4 bytes, so the short header form is used: id 2 with size 4 is
        // the single int 0x00040002, followed by the value.
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.statusCode);
        // Flags pass through unchanged to the nested parcelable's own write.
        ParcelWriter.writeParcelable(out, 3, this.capability, flags);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
