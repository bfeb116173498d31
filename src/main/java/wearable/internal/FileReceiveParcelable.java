/*
 * CREATOR skips all fields of this payload and builds an empty instance, which is written back as
 * empty.
 */
package wearable.internal;

import android.os.Parcelable;

/** Payload of IWearableCallbacks code 19. */
public final class FileReceiveParcelable extends DroppedParcelable {
    public static final Parcelable.Creator<FileReceiveParcelable> CREATOR = new SafeParcelFields<>("", f -> new FileReceiveParcelable(), FileReceiveParcelable[]::new);
}
