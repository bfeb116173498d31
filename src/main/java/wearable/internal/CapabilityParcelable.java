/*
 * Carries a capability across Binder and writes it back under the same field ids it was read from.
 * getKeys exposes the nodes as a set.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.data.KeySetProvider;
import parcel.ParcelWriter;

/** A capability: its name (field 2) and the nodes that have it (field 3). */
public final class CapabilityParcelable extends AbstractSafeParcelable implements KeySetProvider {
    /**
     * The builder takes the name from slot 2 and the node list from slot 3; NodeParcelable.CREATOR
     * is passed to read the list's elements.
     */
    public static final Parcelable.Creator<CapabilityParcelable> CREATOR = new SafeParcelFields<>("-sl",
            f -> new CapabilityParcelable((String) f[2], (ArrayList<NodeParcelable>) f[3]), CapabilityParcelable[]::new, NodeParcelable.CREATOR);
    public final String name;
    public final List<NodeParcelable> nodes;

    public CapabilityParcelable(String name, List<NodeParcelable> nodes) {
        this.name = name;
        this.nodes = nodes;
    }

    @Override
    public final Set getKeys() {
        // A null list gives an empty set. Duplicates collapse by NodeParcelable's equals, and
        // because the set is a copy, changing it does not change nodes.
        return this.nodes == null ? new HashSet<>() : new HashSet<>(this.nodes);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start must reach finishObjectHeader, which stores the object's length at
        // that spot.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.name);
        // A null list writes no field 3.
        ParcelWriter.writeTypedList(out, 3, this.nodes);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
