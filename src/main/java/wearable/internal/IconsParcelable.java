/*
 * Bundles an int version, a list of WebIconParcelable icons and one separate WebIconParcelable,
 * written as field 1, a typed list at field 2 and a parcelable at field 3.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IconsParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IconsParcelable> CREATOR = new ListParcelableCreator(11);

    /**
     * Keeps the constructor's ArrayList reference as a raw List; the single icon field is stored
     * separately and is not taken from this list.
     */
    public final List icons;
    public final WebIconParcelable icon;
    public final int version;

    public IconsParcelable(int version, ArrayList<WebIconParcelable> icons, WebIconParcelable icon) {
        this.version = version;
        this.icons = icons;
        this.icon = icon;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.version);
        ParcelWriter.writeTypedList(out, 2, this.icons);
        ParcelWriter.writeParcelable(out, 3, this.icon, flags);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
