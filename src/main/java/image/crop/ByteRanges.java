/*
 * Rejects a range that does not fit in the buffer before any bytes are touched.
 */
package image.crop;

/**
 * Okio's range check on a byte array or buffer of the given size.
 */
public final class ByteRanges {
    private ByteRanges() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless offset and count lie within size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and count catches either one being negative in a single test, and size
        // minus offset avoids the overflow that offset plus count could hit; for example, size 10,
        // offset 8 and count 3 throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
