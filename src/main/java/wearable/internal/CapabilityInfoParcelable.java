/*
 * The builder discards whatever was read and makes a new instance; typed arrays come from the
 * constructor reference.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableListener code 9. */
public final class CapabilityInfoParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<CapabilityInfoParcelable> CREATOR = new SafeParcelFields<>("", f -> new CapabilityInfoParcelable(), CapabilityInfoParcelable[]::new);
}
