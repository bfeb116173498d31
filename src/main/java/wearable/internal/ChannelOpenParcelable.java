/*
 * Parses this payload by skipping all its fields; nothing is kept, and writing it gives an empty
 * object.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 14. */
public final class ChannelOpenParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<ChannelOpenParcelable> CREATOR = new SafeParcelFields<>("", f -> new ChannelOpenParcelable(), ChannelOpenParcelable[]::new);
}
