/*
 * Builds an IdFlagParcelable from an int at field 1 and a boolean at field 2; a field missing from
 * the parcel reads as 0 or false.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads back an IdFlagParcelable (the one kind, 13, that names it). */
public final class IdFlagCreator implements Parcelable.Creator<IdFlagParcelable> {
    public IdFlagCreator(int kind) {
    }

    @Override
    public final IdFlagParcelable createFromParcel(Parcel parcel) {
        // Any field with an id above 2 is skipped by read.
        Object[] f = SafeParcelFields.read(parcel, "iz");
        return new IdFlagParcelable(SafeParcelFields.intAt(f, 1), SafeParcelFields.booleanAt(f, 2));
    }

    @Override
    public final IdFlagParcelable[] newArray(int size) {
        return new IdFlagParcelable[size];
    }
}
