/*
 * Static helpers for reading Parcels in Wear Binder calls. One reads an optional object stored
 * behind an int flag, and the other checks that a parcel was read to its end.
 */
package com.google.android.gms.internal.wearable;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the Wear Binder interfaces. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Reads an object written with a presence flag: null when the flag is 0. */
    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        // The flag is read in either case, so a 0 uses up only the int.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    /** Fails when the call left data unread. */
    public static void enforceNoDataAvail(Parcel parcel) {
        // dataAvail counts the bytes left after the read position. For example, 8 unread bytes
        // throws with 8 in the message.
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
