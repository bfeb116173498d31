package J5;

import okio.ByteString;

/**
 * Okio's ByteString as the crop helper builds it: from bytes, with c holding their UTF-8 text
 * once it is known.
 */
public class m_2 extends ByteString {
    public String c;

    public m_2(byte[] data) {
        super(data);
    }

    @Override
    public String utf8() {
        String text = c;
        if (text == null) {
            text = super.utf8();
            c = text;
        }
        return text;
    }
}
