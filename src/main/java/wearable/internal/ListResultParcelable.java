/*
 * Wraps an id and a list for writing into a Parcel. Unlike IdListParcelable, the id is entry 1 and
 * the list is entry 2.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ListResultParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListResultParcelable> CREATOR = new ResponseCreator(16);
    public final int id;
    public final List items;

    public ListResultParcelable(int id, ArrayList items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(id);
        // No flags are passed for the list elements, and the entry numbers must stay 1 and 2 to
        // keep this layout.
        ParcelWriter.writeTypedList(out, 2, items);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
