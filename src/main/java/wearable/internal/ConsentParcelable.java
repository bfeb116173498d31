/*
 * Reads a payload used by both a callback code and a listener code, and discards all its fields.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 38 and IWearableListener code 14. */
public final class ConsentParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<ConsentParcelable> CREATOR = new SafeParcelFields<>("", f -> new ConsentParcelable(), ConsentParcelable[]::new);
}
