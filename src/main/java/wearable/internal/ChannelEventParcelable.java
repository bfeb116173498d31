/*
 * An empty types string makes CREATOR skip every field of this payload and build an instance with
 * no fields.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableListener code 6. */
public final class ChannelEventParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<ChannelEventParcelable> CREATOR = new SafeParcelFields<>("", f -> new ChannelEventParcelable(), ChannelEventParcelable[]::new);
}
