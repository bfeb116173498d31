/*
 * Holds whether an app is a watch face plus its list of watch-face category strings, with
 * equality, hashing and a text form built from those two fields, and writes them as field 1 (the
 * boolean as an int) and field 2 (a string list).
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AppWearDetailsParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppWearDetailsParcelable> CREATOR = new ListParcelableCreator(12);
    /**
     * Keeps the list reference passed to the constructor; it may be null, which equals and
     * toString both handle.
     */
    public final List watchfaceCategories;
    public final boolean isWatchface;

    public AppWearDetailsParcelable(ArrayList<String> watchfaceCategories, boolean isWatchface) {
        this.isWatchface = isWatchface;
        this.watchfaceCategories = watchfaceCategories;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                if (AppWearDetailsParcelable.class == obj.getClass()) {
                    AppWearDetailsParcelable appWearDetailsParcelable = (AppWearDetailsParcelable) obj;
                    if (this.isWatchface == appWearDetailsParcelable.isWatchface) {
                        List categories = this.watchfaceCategories;
                        List otherCategories = appWearDetailsParcelable.watchfaceCategories;
                        // Null-safe list comparison: two null lists are equal, a null list against
                        // a non-null one is not, and otherwise List.equals compares elements in
                        // order, so ["a","b"] differs from ["b","a"].
                        return categories == otherCategories || categories != null && categories.equals(otherCategories);
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects share a hash.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isWatchface), this.watchfaceCategories});
    }

    @Override
    public final String toString() {
        return String.format("AppWearDetailsParcelable{isWatchface=%s, watchfaceCategories=%s}", new Object[]{Boolean.valueOf(this.isWatchface), String.valueOf(this.watchfaceCategories)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // The boolean goes out as 1 or 0 right after its header.
        parcel.writeInt(this.isWatchface ? 1 : 0);
        ParcelWriter.writeStringList(parcel, 2, this.watchfaceCategories);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
