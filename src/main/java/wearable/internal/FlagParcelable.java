/*
 * Serializes an int version and one boolean as fields 1 and 2, with the boolean encoded as the int
 * 1 for true and 0 for false.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FlagParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelableCreator(3);
    public final boolean value;
    public final int version;

    public FlagParcelable(int version, boolean value) {
        this.version = version;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Each int field gets its header immediately before its value, so reordering these pairs
        // would mislabel the values.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.value ? 1 : 0);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
