/*
 * Reads this payload without keeping any of its fields; writing it produces an empty safe-parcel
 * object.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableListener code 15. */
public final class ChannelInfoParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<ChannelInfoParcelable> CREATOR = new SafeParcelFields<>("", f -> new ChannelInfoParcelable(), ChannelInfoParcelable[]::new);
}
