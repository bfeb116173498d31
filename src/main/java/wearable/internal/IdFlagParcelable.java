/*
 * Value object pairing an id and a boolean, with equals and hashCode over both fields and the same
 * Parcel layout as IdEnabledParcelable. Unlike its siblings, its CREATOR is an IdFlagCreator.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IdFlagParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdFlagParcelable> CREATOR = new IdFlagCreator(13);
    public final int id;
    public final boolean enabled;

    public IdFlagParcelable(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof IdFlagParcelable)) {
            return false;
        }

        IdFlagParcelable that = (IdFlagParcelable) other;

        // The class is final, so the instanceof check keeps equals symmetric.
        return this.id == that.id && this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // Boxes both fields so equal objects hash equally; for id 5 and true this gives
        // 31*(31*1+5)+1231 = 2347.
        return Arrays.hashCode(new Object[]{this.id, this.enabled});
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(id);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
