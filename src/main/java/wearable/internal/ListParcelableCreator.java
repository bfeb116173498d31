/*
 * Builds one of two result types from a safe-parcel object, choosing the layout by the kind fixed
 * at construction.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads back the parcelables that name it, by the kind each passes. */
public final class ListParcelableCreator implements Parcelable.Creator {
    private final int kind;

    public ListParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object[] f;
        // Kind 11 reads an int, a list of WebIconParcelable and one WebIconParcelable; both the l
        // and p fields need that creator, so it is passed twice.
        if (this.kind == 11) {
            f = SafeParcelFields.read(parcel, "ilp", WebIconParcelable.CREATOR, WebIconParcelable.CREATOR);
            return new IconsParcelable(SafeParcelFields.intAt(f, 1), (ArrayList<WebIconParcelable>) f[2], (WebIconParcelable) f[3]);
        }
        // Every other kind reads a boolean at field 1 and a string list at field 2, and passes the
        // list to the constructor first.
        f = SafeParcelFields.read(parcel, "zS");
        return new AppWearDetailsParcelable((ArrayList<String>) f[2], SafeParcelFields.booleanAt(f, 1));
    }

    @Override
    public final Object[] newArray(int size) {
        return new Parcelable[size];
    }
}
