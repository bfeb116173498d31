/*
 * Reading always yields a new, field-less instance, since the builder ignores the fields it read.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 26. */
public final class CapabilityAddParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<CapabilityAddParcelable> CREATOR = new SafeParcelFields<>("", f -> new CapabilityAddParcelable(), CapabilityAddParcelable[]::new);
}
