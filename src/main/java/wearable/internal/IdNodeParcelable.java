/*
 * Wraps an id and a NodeParcelable for writing into a Parcel as entry 2 and entry 3;
 * ObjectParcelable writes an identical layout with a different CREATOR argument.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IdNodeParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdNodeParcelable> CREATOR = new ResponseCreator(14);
    public final int id;
    public final NodeParcelable node;

    public IdNodeParcelable(int id, NodeParcelable node) {
        this.id = id;
        this.node = node;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(id);
        // The caller's flags pass through to the nested node's own write.
        ParcelWriter.writeParcelable(out, 3, node, flags);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
