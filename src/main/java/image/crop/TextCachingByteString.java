/*
 * Returns the bytes as UTF-8 text, decoding them at most once. The first utf8 call stores its
 * result in text, and later calls return that. A value already placed in text is returned without
 * any decoding.
 */
package image.crop;

import okio.ByteString;

/**
 * Okio's ByteString as the crop helper builds it: from bytes, with text holding their UTF-8 text
 * once it is known.
 */
public class TextCachingByteString extends ByteString {
    public String text;

    public TextCachingByteString(byte[] data) {
        super(data);
    }

    @Override
    public String utf8() {
        String utf8 = text;
        if (utf8 == null) {
            utf8 = super.utf8();
            text = utf8;
        }
        return utf8;
    }
}
