/*
 * Declares a payload type that adds no fields of its own to what it inherits.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 34. */
public final class RpcResultParcelable extends DroppedParcelable {
    /**
     * The factory lambda ignores its argument f, so every instance this creator builds starts
     * empty.
     */
    public static final Parcelable.Creator<RpcResultParcelable> CREATOR = new SafeParcelFields<>("", f -> new RpcResultParcelable(), RpcResultParcelable[]::new);
}
