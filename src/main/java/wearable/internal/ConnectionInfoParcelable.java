/*
 * Reads a payload shared by a callback code and a listener code, and keeps none of its fields.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 3 and IWearableListener code 7. */
public final class ConnectionInfoParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<ConnectionInfoParcelable> CREATOR = new SafeParcelFields<>("", f -> new ConnectionInfoParcelable(), ConnectionInfoParcelable[]::new);
}
