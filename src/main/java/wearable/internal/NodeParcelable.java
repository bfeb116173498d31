/*
 * Holds a node's id and display name and moves them across Binder as string fields 2 and 3, which
 * CREATOR reads and writeToParcel writes in the same layout.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcel.ParcelWriter;

/** A watch or phone node: its id (field 2) and display name (field 3). */
public final class NodeParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NodeParcelable> CREATOR = new SafeParcelFields<>("-ss",
            f -> new NodeParcelable((String) f[2], (String) f[3]), NodeParcelable[]::new);
    public final String id;
    public final String displayName;

    public NodeParcelable(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned by beginObjectHeader is handed to finishObjectHeader, so every
        // field write must fall between the two calls.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.id);
        ParcelWriter.writeString(out, 3, this.displayName);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
