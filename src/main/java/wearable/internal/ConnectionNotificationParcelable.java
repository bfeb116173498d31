/*
 * CREATOR skips every field of this payload, and writeToParcel writes an empty object in its
 * place.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableListener code 17. */
public final class ConnectionNotificationParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<ConnectionNotificationParcelable> CREATOR = new SafeParcelFields<>("", f -> new ConnectionNotificationParcelable(), ConnectionNotificationParcelable[]::new);
}
