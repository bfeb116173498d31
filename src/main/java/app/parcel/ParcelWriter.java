package app.parcel;

/**
 * Another name under which the parcelables call the safe-parcel writer of parcel.ParcelWriter.
 */
public final class ParcelWriter extends parcel.ParcelWriter {
    private ParcelWriter() {
    }
}
