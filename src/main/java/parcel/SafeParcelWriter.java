package parcel;

/**
 * Another name under which the parcelables call the safe-parcel writer of ParcelWriter.
 */
public final class SafeParcelWriter extends ParcelWriter {
    private SafeParcelWriter() {
    }
}
