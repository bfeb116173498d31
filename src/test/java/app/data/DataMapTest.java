/*
 * Checks DataMap's equals, hashCode and toString by filling its values map directly and comparing
 * maps built from separate but equal objects. Equal content in distinct arrays and assets must
 * give equal maps. A changed byte, a different kind of value, a differing array element, an extra
 * key or a non-map operand must each make them unequal.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.gms.wearable.Asset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DataMap compares assets by their bytes and arrays by content, kind for kind. */
@RunWith(RobolectricTestRunner.class)
public class DataMapTest {

    /**
     * Takes alternating keys and values and writes them straight into the values field; an odd
     * argument count throws ArrayIndexOutOfBoundsException when it reads the missing last value.
     */
    private static DataMap map(Object... entries) {
        DataMap map = new DataMap();
        for (int i = 0; i < entries.length; i += 2) {
            map.values.put(entries[i], entries[i + 1]);
        }
        return map;
    }

    @Test
    public void equalContentMakesEqualMaps() {
        // Every array and asset here is a new instance, so the equality below holds only if
        // content is compared, not identity.
        DataMap photo = map("photo", Asset.createFromBytes(new byte[]{1, 2}), "exist-files", new String[]{"a.jpg"},
                "sizes", new long[]{3L}, "scale", new float[]{0.5f}, "raw", new byte[]{9}, "filename", "b.jpg");
        assertEquals(photo, map("photo", Asset.createFromBytes(new byte[]{1, 2}), "exist-files", new String[]{"a.jpg"},
                "sizes", new long[]{3L}, "scale", new float[]{0.5f}, "raw", new byte[]{9}, "filename", "b.jpg"));
        assertEquals(map("filename", "b.jpg").hashCode(), map("filename", "b.jpg").hashCode());
        assertEquals("{filename=b.jpg}", map("filename", "b.jpg").toString());
    }

    @Test
    public void differentBytesKindsOrSizesMakeDifferentMaps() {
        assertNotEquals(map("photo", Asset.createFromBytes(new byte[]{1})), map("photo", Asset.createFromBytes(new byte[]{2})));
        // An asset and a byte array holding the same single byte must still differ, so the kind of
        // value is part of the comparison.
        assertNotEquals(map("photo", Asset.createFromBytes(new byte[]{1})), map("photo", new byte[]{1}));
        assertNotEquals(map("sizes", new long[]{1L}), map("sizes", new float[]{1f}));
        assertNotEquals(map("exist-files", new String[]{"a"}), map("exist-files", new String[]{"b"}));
        assertNotEquals(map("filename", "b.jpg"), map("filename", "b.jpg", "extra", 1));
        assertNotEquals(map("filename", "b.jpg"), "b.jpg");
    }
}
