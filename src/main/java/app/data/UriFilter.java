/*
 * Pairs a Uri with an int filter type as a parcelable value. writeToParcel writes both fields
 * inside one object header, and CREATOR is the Creator the platform uses to rebuild instances from
 * a Parcel.
 */
package app.data;

import parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import wearable.internal.UriFilterCreator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;

public final class UriFilter extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UriFilter> CREATOR = new UriFilterCreator(18);
    public final Uri uri;
    public final int filterType;

    public UriFilter(Uri uri, int filterType) {
        this.uri = uri;
        this.filterType = filterType;
    }

    public final String toString() {
        Objects.ToStringHelper builder = Objects.toStringHelper(this);
        builder.add("uri", this.uri);
        builder.add("filterType", String.valueOf(this.filterType));
        return builder.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to finishObjectHeader once both fields are written.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.uri, flags);
        // The Uri goes out as field 1 through writeParcelable, and filterType goes out as field 2
        // through a header call followed by a raw writeInt.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.filterType);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
