/*
 * One creator class serves many payload types: the kind given at construction picks which
 * safe-parcel layout createFromParcel reads and which object it builds. Each case calls
 * SafeParcelFields.read with a types string and the creators its p fields need, then takes typed
 * values out by field id.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;

/** Reads back the parcelables that name it, by the kind each passes. */
public final class ParcelableCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object[] f;
        switch (this.kind) {
            // Layouts that start with "-" skip field 1 and read an int at field 2 and the payload
            // at field 3; for example, "-ip" with AppTheme.CREATOR gives f[2] as an Integer and
            // f[3] as an AppTheme.
            case 2:
                f = SafeParcelFields.read(parcel, "-ip", AppTheme.CREATOR);
                return new AppThemeParcelable(SafeParcelFields.intAt(f, 2), (AppTheme) f[3]);
            case 3:
                // Kind 3 has no leading skip, so its int and boolean sit at fields 1 and 2.
                f = SafeParcelFields.read(parcel, "iz");
                return new FlagParcelable(SafeParcelFields.intAt(f, 1), SafeParcelFields.booleanAt(f, 2));
            case 4:
                f = SafeParcelFields.read(parcel, "-ip", CapabilityParcelable.CREATOR);
                return new CapabilityResultParcelable(SafeParcelFields.intAt(f, 2), (CapabilityParcelable) f[3]);
            case 5:
                f = SafeParcelFields.read(parcel, "-ip", ParcelFileDescriptor.CREATOR);
                return new FileDescriptorParcelable(SafeParcelFields.intAt(f, 2), (ParcelFileDescriptor) f[3]);
            case 6:
                f = SafeParcelFields.read(parcel, "-ip", ParcelFileDescriptor.CREATOR);
                return new PipeParcelable(SafeParcelFields.intAt(f, 2), (ParcelFileDescriptor) f[3]);
            case 7:
                f = SafeParcelFields.read(parcel, "-iz");
                return new StatusFlagParcelable(SafeParcelFields.intAt(f, 2), SafeParcelFields.booleanAt(f, 3));
            case 8:
                f = SafeParcelFields.read(parcel, "-izz");
                return new FlagsParcelable(SafeParcelFields.intAt(f, 2), SafeParcelFields.booleanAt(f, 3), SafeParcelFields.booleanAt(f, 4));
            case 9:
                f = SafeParcelFields.read(parcel, "-iz");
                return new ToggleParcelable(SafeParcelFields.intAt(f, 2), SafeParcelFields.booleanAt(f, 3));
            case 22:
                // Kind 22 reads a String at field 1 and two ints at fields 2 and 3.
                f = SafeParcelFields.read(parcel, "sii");
                return new WebIconParcelable((String) f[1], SafeParcelFields.intAt(f, 2), SafeParcelFields.intAt(f, 3));
            // A kind without a case fails on its first read instead of returning null.
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Arrays are plain Parcelable[] whatever the kind.
        return new Parcelable[size];
    }
}
