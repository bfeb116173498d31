/*
 * Reads this payload by skipping every field, and keeps nothing from it.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 20. */
public final class FileSendParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<FileSendParcelable> CREATOR = new SafeParcelFields<>("", f -> new FileSendParcelable(), FileSendParcelable[]::new);
}
