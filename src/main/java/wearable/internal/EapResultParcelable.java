/*
 * Reads this payload while discarding every field; its written form is an empty object.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 36. */
public final class EapResultParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<EapResultParcelable> CREATOR = new SafeParcelFields<>("", f -> new EapResultParcelable(), EapResultParcelable[]::new);
}
