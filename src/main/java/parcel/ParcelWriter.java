/*
 * Writes a safe-parcel object in three steps: a header with a length slot reserved, then a header
 * and value for each field, then the real length patched into that slot. Callers wrap the field
 * writes between beginObjectHeader and finishObjectHeader and pass along the position that
 * beginObjectHeader returns. Every field writer passes false for writing nulls, so a null value
 * produces neither a header nor a field.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * The safe-parcel writer the parcelables call. Null values are left out, as SafeParcelWriter does
 * when told not to write nulls; the work goes to that class, except the field headers and object
 * headers with a given id, which it keeps private.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Opens an object with the given header id; returns the position to hand to finishObjectHeader. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // This is the long header form, where the upper half is all ones and the next int holds
        // the size; it is needed because the object's size is not known yet.
        parcel.writeInt(0xFFFF0000 | id);
        // This zero holds the place of the size. The returned position sits just after it, so
        // finishObjectHeader can count the bytes written since then and store that count here.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes a field header: the size sits in the upper half when it fits, else in its own int. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // A size of 0xFFFF or more cannot fit in 16 bits without matching the all-ones marker. For
        // example, id 2 with size 4 becomes the single int 0x00040002, while size 70000 becomes
        // 0xFFFF0002 followed by 70000.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            // The id must stay below 0x10000, or it would spill into the size bits.
            parcel.writeInt(size << 16 | id);
        }
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        SafeParcelWriter.writeStringList(parcel, id, value, false);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        SafeParcelWriter.writeByteArray(parcel, id, value, false);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        SafeParcelWriter.writeIBinder(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value) {
        SafeParcelWriter.writeTypedList(parcel, id, value, false);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, value, flags, false);
    }
}
