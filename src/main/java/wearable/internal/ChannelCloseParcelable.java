/*
 * Reads this payload by skipping every field, keeps none of them, and writes it back as an empty
 * object.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks codes 15 and 16. */
public final class ChannelCloseParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<ChannelCloseParcelable> CREATOR = new SafeParcelFields<>("", f -> new ChannelCloseParcelable(), ChannelCloseParcelable[]::new);
}
