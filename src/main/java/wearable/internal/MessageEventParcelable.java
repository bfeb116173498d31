/*
 * Holds one message sent between nodes and moves it across Binder. CREATOR reads fields 2 to 4 as
 * a string, bytes and a string, and writeToParcel writes the same fields under the same ids, so a
 * written event reads back with the same content.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcel.ParcelWriter;

/** A message from a node (IWearableListener codes 2 and 13): path, data and the sending node's id. */
public final class MessageEventParcelable extends AbstractSafeParcelable {
    /**
     * Field 1 is skipped on read, and any field left out of the parcel arrives as null.
     */
    public static final Parcelable.Creator<MessageEventParcelable> CREATOR = new SafeParcelFields<>("-sbs",
            f -> new MessageEventParcelable((String) f[2], (byte[]) f[3], (String) f[4]), MessageEventParcelable[]::new);
    public final String path;
    public final byte[] data;
    public final String sourceNodeId;

    public MessageEventParcelable(String path, byte[] data, String sourceNodeId) {
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.path);
        ParcelWriter.writeByteArray(out, 3, this.data);
        ParcelWriter.writeString(out, 4, this.sourceNodeId);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
