/*
 * Gives every payload that is read only to be dropped one shared way to write itself: as an empty
 * safe-parcel object.
 */
package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcel.ParcelWriter;

/**
 * Base of the Binder payloads that the stubs here read and drop: no field of theirs is used, so
 * they keep none. Their creators skip every field; they write an empty object.
 */
public abstract class DroppedParcelable extends AbstractSafeParcelable {
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header is opened and closed around no fields, so a reader finds a valid object with
        // zero fields.
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out, 20293));
    }
}
