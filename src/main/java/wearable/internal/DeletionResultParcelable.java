/*
 * An empty types string means every field of this payload is skipped and none is kept.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 6. */
public final class DeletionResultParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<DeletionResultParcelable> CREATOR = new SafeParcelFields<>("", f -> new DeletionResultParcelable(), DeletionResultParcelable[]::new);
}
