/*
 * Builds a UriFilter from a Uri at field 1, read with Uri.CREATOR, and an int at field 2 that
 * reads as 0 when absent.
 */
package wearable.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.data.UriFilter;

/** Reads back a UriFilter (the one kind, 18, that names it). */
public final class UriFilterCreator implements Parcelable.Creator<UriFilter> {
    public UriFilterCreator(int kind) {
    }

    @Override
    public final UriFilter createFromParcel(Parcel parcel) {
        Object[] f = SafeParcelFields.read(parcel, "pi", Uri.CREATOR);
        return new UriFilter((Uri) f[1], SafeParcelFields.intAt(f, 2));
    }

    @Override
    public final UriFilter[] newArray(int size) {
        return new UriFilter[size];
    }
}
