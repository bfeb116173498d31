/*
 * Reading always yields a new, empty instance, because the builder ignores the fields it read.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 27. */
public final class CapabilityRemoveParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<CapabilityRemoveParcelable> CREATOR = new SafeParcelFields<>("", f -> new CapabilityRemoveParcelable(), CapabilityRemoveParcelable[]::new);
}
