/*
 * The creator's builder ignores the fields it read and returns a new instance; arrays come from
 * the array constructor.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 23. */
public final class CapabilitiesParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<CapabilitiesParcelable> CREATOR = new SafeParcelFields<>("", f -> new CapabilitiesParcelable(), CapabilitiesParcelable[]::new);
}
