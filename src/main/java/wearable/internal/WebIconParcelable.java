/*
 * Describes an icon by URL, width and height, with equality, hashing and text built from all
 * three, and serializes the URL, width and height as fields 1, 2 and 3.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class WebIconParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WebIconParcelable> CREATOR = new ParcelableCreator(22);
    public final String url;
    public final int width;
    public final int height;

    public WebIconParcelable(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                if (WebIconParcelable.class == obj.getClass()) {
                    WebIconParcelable webIconParcelable = (WebIconParcelable) obj;
                    // Sizes are compared before the URL: a 48x48 and a 48x32 icon differ without
                    // the URL being looked at, while two null URLs with equal sizes are equal.
                    if (this.width == webIconParcelable.width && this.height == webIconParcelable.height) {
                        String url = this.url;
                        String otherUrl = webIconParcelable.url;
                        return url == otherUrl || url != null && url.equals(otherUrl);
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields that equals compares, so equal icons hash alike.
        return Arrays.hashCode(new Object[]{this.url, Integer.valueOf(this.width), Integer.valueOf(this.height)});
    }

    @Override
    public final String toString() {
        // Locale.US keeps the digits ASCII whatever the device locale; width 48 and height 32
        // print as {48x32 - followed by the URL, and a null URL prints as null.
        return String.format(Locale.US, "WebIconParcelable{%dx%d - %s}", new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height), this.url});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The URL goes through writeString with its own field id, unlike the ints, which need an
        // explicit header first.
        ParcelWriter.writeString(parcel, 1, this.url);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.height);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
