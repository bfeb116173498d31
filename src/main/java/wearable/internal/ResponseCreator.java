/*
 * Builds one of many response types from a safe-parcel object, picking the layout by the kind
 * given at construction. SafeParcelFields.read turns the parcel into an array indexed by field id,
 * and each case casts those entries into its type's constructor; int and boolean fields go through
 * intAt and booleanAt, so an absent field gives 0 or false.
 */
package wearable.internal;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

import java.util.ArrayList;

/** Reads back the parcelables that name it, by the kind each passes. */
public final class ResponseCreator implements Parcelable.Creator {
    private final int kind;

    public ResponseCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object[] f;
        switch (this.kind) {
            case 10:
                // Most kinds start with "-": field 1 is skipped, an int sits at field 2 and the
                // payload at field 3.
                f = SafeParcelFields.read(parcel, "-is");
                return new IdNameParcelable(SafeParcelFields.intAt(f, 2), (String) f[3]);
            case 11:
                f = SafeParcelFields.read(parcel, "-ip", ConnectionConfiguration.CREATOR);
                return new ConnectionConfigParcelable(SafeParcelFields.intAt(f, 2), (ConnectionConfiguration) f[3]);
            case 12:
                // The a type reads a typed array with ConnectionConfiguration.CREATOR, so f[3] is
                // a ConnectionConfiguration[].
                f = SafeParcelFields.read(parcel, "-ia", ConnectionConfiguration.CREATOR);
                return new ConnectionConfigArrayParcelable(SafeParcelFields.intAt(f, 2), (ConnectionConfiguration[]) f[3]);
            case 13:
                // The l type gives an ArrayList of NodeParcelable, which is passed on as a raw
                // ArrayList.
                f = SafeParcelFields.read(parcel, "-il", NodeParcelable.CREATOR);
                return new IdListParcelable(SafeParcelFields.intAt(f, 2), (ArrayList) f[3]);
            case 14:
                f = SafeParcelFields.read(parcel, "-ip", NodeParcelable.CREATOR);
                return new IdNodeParcelable(SafeParcelFields.intAt(f, 2), (NodeParcelable) f[3]);
            case 15:
                f = SafeParcelFields.read(parcel, "-is");
                return new IdStringParcelable(SafeParcelFields.intAt(f, 2), (String) f[3]);
            case 16:
                // The code names no item type for this list; its items are read as Bundles.
                f = SafeParcelFields.read(parcel, "il", Bundle.CREATOR);
                return new ListResultParcelable(SafeParcelFields.intAt(f, 1), (ArrayList) f[2]);
            case 17:
                f = SafeParcelFields.read(parcel, "-ip", ParcelFileDescriptor.CREATOR);
                return new FdParcelable(SafeParcelFields.intAt(f, 2), (ParcelFileDescriptor) f[3]);
            case 18:
                f = SafeParcelFields.read(parcel, "-ip", NodeParcelable.CREATOR);
                return new ObjectParcelable(SafeParcelFields.intAt(f, 2), (NodeParcelable) f[3]);
            case 19:
                f = SafeParcelFields.read(parcel, "-is");
                return new NameParcelable(SafeParcelFields.intAt(f, 2), (String) f[3]);
            case 20:
                // Kind 20 has no leading skip: two ints at fields 1 and 2, and a byte array at
                // field 3.
                f = SafeParcelFields.read(parcel, "iib");
                return new ByteArrayParcelable(SafeParcelFields.intAt(f, 1), SafeParcelFields.intAt(f, 2), (byte[]) f[3]);
            case 21:
                f = SafeParcelFields.read(parcel, "iz");
                return new IdEnabledParcelable(SafeParcelFields.intAt(f, 1), SafeParcelFields.booleanAt(f, 2));
            case 23:
                // Field 2 is a binder, field 3 an IntentFilter array, and fields 4 and 5 are
                // strings; only one creator is passed because a is the only creator-taking type in
                // this layout.
                f = SafeParcelFields.read(parcel, "-Bass", IntentFilter.CREATOR);
                return new ListenerRegistration((IBinder) f[2], (IntentFilter[]) f[3], (String) f[4], (String) f[5]);
            // Kind 22, and any other kind without a case, throws IllegalStateException naming the
            // kind.
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new Parcelable[size];
    }
}
