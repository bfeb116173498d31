/*
 * Turns a safe-parcel object into an Object[] indexed by field id, so that creators can build
 * their types from it. read walks the fields between the object's header and its end and stores
 * each one by the letter its id maps to, with creatorFor supplying the creator for p, l and a
 * fields. A SafeParcelFields instance used as a creator runs read with its own types and creators
 * and hands the array to its make function.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * Reads one safe-parcel object into an array indexed by field id. types gives the kind of field 1,
 * 2, ... in turn: i int, z boolean, s String, S string list, b byte[], B binder, p parcelable, l
 * typed list, a typed array (each of the last three takes the next of the creators), - none.
 * Fields the types don't name are skipped, as are fields left out, which stay null.
 */
final class SafeParcelFields<T> implements Parcelable.Creator<T> {
    private final String types;
    private final Function<Object[], T> make;
    private final IntFunction<T[]> array;
    private final Parcelable.Creator<?>[] creators;

    SafeParcelFields(String types, Function<Object[], T> make, IntFunction<T[]> array, Parcelable.Creator<?>... creators) {
        this.types = types;
        this.make = make;
        this.array = array;
        this.creators = creators;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        return this.make.apply(read(parcel, this.types, this.creators));
    }

    @Override
    public T[] newArray(int size) {
        return this.array.apply(size);
    }

    static Object[] read(Parcel parcel, String types, Parcelable.Creator<?>... creators) {
        // One slot per type plus slot 0, so ids 1 to types.length() index the array directly; slot
        // 0 is never filled, because id 0 maps to '-'.
        Object[] fields = new Object[types.length() + 1];
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            // An id of 0, a negative id, or an id past the end of the types string counts as '-',
            // so its bytes are skipped and no out-of-range slot is written.
            char type = id >= 1 && id <= types.length() ? types.charAt(id - 1) : '-';
            switch (type) {
                case 'i':
                    fields[id] = SafeParcelReader.readInt(parcel, header);
                    break;
                case 'z':
                    fields[id] = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 's':
                    fields[id] = SafeParcelReader.createString(parcel, header);
                    break;
                case 'S':
                    fields[id] = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 'b':
                    fields[id] = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 'B':
                    fields[id] = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 'p':
                    fields[id] = SafeParcelReader.createParcelable(parcel, header, (Parcelable.Creator) creatorFor(types, id, creators));
                    break;
                case 'l':
                    fields[id] = SafeParcelReader.createTypedList(parcel, header, creatorFor(types, id, creators));
                    break;
                case 'a':
                    fields[id] = SafeParcelReader.createTypedArray(parcel, header, creatorFor(types, id, creators));
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end; a duplicate id just overwrites
        // its earlier slot.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return fields;
    }

    /** The creator of field id: the one after those of the p, l and a fields before it. */
    private static Parcelable.Creator<?> creatorFor(String types, int id, Parcelable.Creator<?>[] creators) {
        int index = 0;
        // Counts the creator-taking types before this field. With "-ip" and id 3, index stays 0;
        // with "ilp" and id 3, the l at field 2 is counted and creators[1] is returned.
        for (int i = 0; i < id - 1; i++) {
            if ("pla".indexOf(types.charAt(i)) >= 0) {
                index++;
            }
        }
        // If fewer creators are passed than there are p, l and a types, this index throws
        // ArrayIndexOutOfBoundsException.
        return creators[index];
    }

    static int intAt(Object[] fields, int id) {
        // An absent int reads as 0; a field stored with another type fails the Integer cast.
        return fields[id] == null ? 0 : (Integer) fields[id];
    }

    static boolean booleanAt(Object[] fields, int id) {
        // An absent boolean reads as false.
        return fields[id] != null && (Boolean) fields[id];
    }
}
