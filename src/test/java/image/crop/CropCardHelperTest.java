/*
 * Unit tests for CropCardHelper, each exercising one of its methods in isolation under
 * Robolectric: face-aware cropping and scaling, byte-string decoding and encoding, range checks, a
 * bitmap pool, wrapping of component factories, card elevation padding, and running data
 * migrations. The suspend-style methods take a Kotlin Continuation; the Kept class captures a
 * result when the call suspends instead of returning it directly.
 */
package image.crop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;

import androidx.cardview.widget.CardView;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropCardHelperTest {
    /**
     * One helper instance per test, since JUnit creates a new test object for each test method.
     */
    private final CropCardHelper helper = new CropCardHelper();

    /**
     * A Continuation that only records what it is resumed with. Its empty context means no
     * dispatcher is attached.
     */
    private static final class Kept implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            // Holds either the value or a failure wrapper, as Kotlin passes its Result to
            // resumeWith.
            this.result = result;
        }
    }

    @Test
    public void cropAndScaleTakesTheWholePictureWhenNoFaceIsFound() {
        Bitmap picture = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 60; y++) {
                // The left half is red and the right half blue, so the left-to-right order can be
                // checked after scaling.
                picture.setPixel(x, y, x < 50 ? Color.RED : Color.BLUE);
            }
        }
        // ML Kit's init provider sets this up when the app starts.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(),
                Arrays.asList(new CommonComponentRegistrar(), new VisionCommonRegistrar()));
        Kept done = new Kept();
        // A suspend call returns either its value at once or a suspension marker. In the second
        // case the value arrives through done once the looper runs.
        Object returned = helper.cropAndScale(picture, 40, done);
        shadowOf(Looper.getMainLooper()).idle();
        // Takes whichever path delivered the Bitmap.
        Bitmap square = (Bitmap) (returned instanceof Bitmap ? returned : done.result);
        assertEquals(40, square.getWidth());
        assertEquals(40, square.getHeight());
        // A point near each edge must keep the colour of its half, so the picture was neither
        // mirrored nor cut down to one half.
        assertEquals(Color.RED, square.getPixel(2, 20));
        assertEquals(Color.BLUE, square.getPixel(37, 20));
    }

    @Test
    public void byteStringsDecodeAndEncode() {
        // A newline inside the input is skipped.
        assertEquals("Hello", CropCardHelper.decodeBase64("SGVs\nbG8=").utf8());
        // The URL-safe alphabet is accepted without padding, and the standard alphabet with
        // padding decodes to the same bytes.
        assertArrayEquals(new byte[] {-5, -1}, CropCardHelper.decodeBase64("-_8").toByteArray());
        assertArrayEquals(new byte[] {-5, -1}, CropCardHelper.decodeBase64("+/8=").toByteArray());
        // Bad length or an illegal character gives null rather than an exception, unlike decodeHex
        // below.
        assertNull(CropCardHelper.decodeBase64("SGVsb"));
        assertNull(CropCardHelper.decodeBase64("SG*s"));
        // Hex digits are read in either case.
        assertArrayEquals(new byte[] {0x3f, -1, 10}, CropCardHelper.decodeHex("3fFF0a").toByteArray());
        // An odd number of digits and a non-hex digit each throw.
        assertThrows(IllegalArgumentException.class, () -> CropCardHelper.decodeHex("3f0"));
        assertThrows(IllegalArgumentException.class, () -> CropCardHelper.decodeHex("3g"));
        TextCachingByteString text = CropCardHelper.encodeUtf8("héllo");
        assertArrayEquals("héllo".getBytes(StandardCharsets.UTF_8), text.toByteArray());
        // The encoded string also keeps the original text it was built from.
        assertEquals("héllo", text.text);
        byte[] bytes = {1, 2, 3};
        TextCachingByteString copy = CropCardHelper.toByteString(bytes);
        // Changing the source array after the call leaves the result unchanged, so toByteString
        // must have copied the bytes.
        bytes[0] = 9;
        assertEquals("010203", copy.hex());
    }

    @Test
    public void checkRangeRejectsBadRanges() {
        // Only these argument triples are checked: the first passes, the second throws
        // IndexOutOfBoundsException and the third IllegalArgumentException.
        CropCardHelper.checkRange(0, 2, 2);
        assertThrows(IndexOutOfBoundsException.class, () -> CropCardHelper.checkRange(5, 3, 2));
        assertThrows(IllegalArgumentException.class, () -> CropCardHelper.checkRange(2, 1, 5));
    }

    @Test
    public void bitmapPoolCreatesAndRecyclesBitmaps() {
        Bitmap bitmap = helper.get(4, 3, Bitmap.Config.RGB_565);
        assertEquals(4, bitmap.getWidth());
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
        // Returning a bitmap to this pool recycles it instead of keeping it for reuse.
        helper.put(bitmap);
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void namedComponentsGetAWrappedFactory() {
        Component<String> named = Component.builder(String.class).name("greeting").factory(c -> "hi").build();
        Component<Integer> unnamed = Component.builder(Integer.class).factory(c -> 1).build();
        ComponentRegistrar registrar = () -> Arrays.asList(named, unnamed);
        // The result keeps the registrar's order, so index 0 is the named component and index 1
        // the unnamed one.
        List<Component<?>> processed = helper.processRegistrar(registrar);
        assertEquals("greeting", processed.get(0).getName());
        // A named component gets a new factory object that still produces the original value.
        assertNotSame(named.getFactory(), processed.get(0).getFactory());
        assertEquals("hi", processed.get(0).getFactory().create(ComponentRuntime.builder(Runnable::run).build()));
        // A component without a name is passed through as the very same object.
        assertSame(unnamed, processed.get(1));
    }

    @Test
    public void updateElevationSetsTheCardBackgroundAndPadding() {
        CardView card = new CardView(RuntimeEnvironment.getApplication());
        CardDelegate delegate = new CardDelegate(card, new RoundRectDrawable(ColorStateList.valueOf(Color.WHITE), 8f));
        // cardBackground returns the drawable the card currently uses as its background.
        assertSame(card.getBackground(), CropCardHelper.cardBackground(delegate));
        card.setUseCompatPadding(true);
        helper.updateElevation(delegate, 4f);
        RoundRectDrawable background = CropCardHelper.cardBackground(delegate);
        assertEquals(4f, background.padding, 0f);
        assertTrue(background.insetForPadding);
        // 4 and 6 (1.5 x 4) for the shadow, plus 2.34 for the 8 px corner, rounded up.
        assertEquals(new Rect(7, 9, 7, 9), delegate.shadowPadding);
        card.setUseCompatPadding(false);
        helper.updateElevation(delegate, 4f);
        // With compat padding off, no room is reserved for the shadow.
        assertEquals(new Rect(), delegate.shadowPadding);
    }

    /**
     * Builds a migration that either applies or not, appends its name to the stored value when it
     * migrates, and records its name and then throws when cleaned up. The methods return plain
     * values without suspending.
     */
    private static DataMigration migration(String name, boolean applies, List<String> cleaned) {
        return new DataMigration() {
            @Override
            public Object shouldMigrate(Object currentData, Continuation<? super Boolean> c) {
                return applies;
            }

            @Override
            public Object migrate(Object currentData, Continuation<Object> c) {
                return currentData + "+" + name;
            }

            @Override
            public Object cleanUp(Continuation<? super kotlin.Unit> c) {
                cleaned.add(name);
                throw new IllegalStateException(name);
            }
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void runMigrationsMigratesThenRunsEveryCleanUp() {
        List<String> cleaned = new ArrayList<>();
        Object[] stored = {"v1"};
        // Applies the transform at once to the single stored value and writes the result back.
        InitializerApi api = (transform, c) -> stored[0] = ((Function2<Object, Object, Object>) (Function2<?, ?, ?>) transform).invoke(stored[0], c);
        // Migration b does not apply, so it must neither change the data nor be cleaned up.
        List<DataMigration> migrations = Arrays.asList(migration("a", true, cleaned), migration("b", false, cleaned), migration("c", true, cleaned));
        IllegalStateException failure = assertThrows(IllegalStateException.class,
                () -> CropCardHelper.runMigrations(helper, migrations, api, new Kept()));
        // The first clean-up failure is thrown, and later failures are attached to it as
        // suppressed exceptions instead of stopping the remaining clean-ups.
        assertEquals("a", failure.getMessage());
        assertEquals("c", failure.getSuppressed()[0].getMessage());
        // Migrations run in list order, each on the result of the one before.
        assertEquals("v1+a+c", stored[0]);
        assertEquals(Arrays.asList("a", "c"), cleaned);
    }
}
