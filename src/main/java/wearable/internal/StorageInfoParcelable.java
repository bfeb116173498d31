/*
 * Declares a payload type that adds no fields of its own to what it inherits.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 12. */
public final class StorageInfoParcelable extends DroppedParcelable {
    /**
     * The factory lambda ignores its argument f, so each instance this creator returns is a fresh,
     * empty one.
     */
    public static final Parcelable.Creator<StorageInfoParcelable> CREATOR = new SafeParcelFields<>("", f -> new StorageInfoParcelable(), StorageInfoParcelable[]::new);
}
