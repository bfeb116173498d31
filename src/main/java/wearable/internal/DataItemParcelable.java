/*
 * Reads this payload by skipping all its fields, and writes it back as an empty object.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 7. */
public final class DataItemParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<DataItemParcelable> CREATOR = new SafeParcelFields<>("", f -> new DataItemParcelable(), DataItemParcelable[]::new);
}
