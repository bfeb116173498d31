/*
 * Wraps an id and a list for writing into a Parcel as entry 2 and entry 3; the constructor demands
 * an ArrayList, but the field is typed only as List.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IdListParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdListParcelable> CREATOR = new ResponseCreator(13);
    public final int id;
    public final List items;

    public IdListParcelable(int id, ArrayList items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(id);
        // writeTypedList gets no flags argument, so the caller's write flags don't reach the list
        // elements.
        ParcelWriter.writeTypedList(out, 3, items);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
