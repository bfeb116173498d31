/*
 * ServiceAdapter behaves differently for each kind number passed to its constructor, and these
 * tests cover each group of kinds. One group chooses between a local and a remote module version;
 * another answers device lookups. Others build ads binder proxies and a static placeholder, or
 * Glide model loaders and a GIF writer. The shared no-argument adapter serves the device and GIF
 * checks, and the device values come from Robolectric shadows set just before each call.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.ParcelFileDescriptor;
import android.telephony.TelephonyManager;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ServiceAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ServiceAdapter adapter = new ServiceAdapter();

    /**
     * Runs getProviderStatus with a VersionSource that records each version it is asked for, and
     * returns only the resulting choice. The context is null, and this VersionSource ignores it.
     */
    private static int choice(int kind, int local, int remote, List<String> asked) {
        return new ServiceAdapter(kind).getProviderStatus(null, "m", new modules.VersionSource() {
            public int localVersion(Context c, String id) {
                asked.add("local");
                return local;
            }

            public int remoteVersion(Context c, String id, boolean staging) {
                asked.add("remote");
                return remote;
            }
        }).choice;
    }

    @Test
    public void dynamiteKindsChooseTheModuleVersion() {
        List<String> asked = new ArrayList<>();
        // Kind 26 with a nonzero remote version chooses 1 and asks only for the remote one. With
        // no remote version the answer is -1 when there is a local version (3) and 0 when there is
        // none.
        assertEquals(1, choice(26, 3, 5, asked));
        assertEquals(List.of("remote"), asked);
        assertEquals(-1, choice(26, 3, 0, asked));
        assertEquals(0, choice(26, 0, 0, asked));
        // Kind 0 chooses the remote version (1) when it is at least the local one: 3 against 5 and
        // 4 against 4. It chooses -1 when the local version is newer (5 against 3) and 0 when both
        // are zero.
        assertEquals(1, choice(0, 3, 5, asked));
        assertEquals(1, choice(0, 4, 4, asked));
        assertEquals(-1, choice(0, 5, 3, asked));
        assertEquals(0, choice(0, 0, 0, asked));
    }

    @Test
    public void platformHelpersAnswerFromTheDevice() throws Exception {
        // Ids that resolve to no resource come back as their decimal text. A platform id comes
        // back as package:type/entry.
        assertEquals("5", ServiceAdapter.getResourceName2(app, 5));
        assertEquals("android:string/ok", ServiceAdapter.getResourceName2(app, android.R.string.ok));
        assertEquals(String.valueOf(0x7f7fffff), ServiceAdapter.getResourceName2(app, 0x7f7fffff));
        // The result depends on the process uid: none under uid 1000, a cookie manager under
        // 10001.
        ShadowProcess.setUid(1000);
        assertNull(ServiceAdapter.getCookieManager());
        ShadowProcess.setUid(10001);
        assertNotNull(ServiceAdapter.getCookieManager());
        // The shadow telephony manager reports network type 13, and getNetworkType2 passes it
        // through unchanged.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(13);
        assertEquals(13, adapter.getNetworkType2(app));
        // Installs a package with one signature for getSignatures to read back. For an unknown
        // package, NameNotFoundException propagates instead of an empty result.
        PackageInfo provider = new PackageInfo();
        provider.packageName = "font.provider";
        provider.signatures = new Signature[] {new Signature("0102")};
        shadowOf(app.getPackageManager()).installPackage(provider);
        assertArrayEquals(provider.signatures, adapter.getSignatures(app.getPackageManager(), "font.provider"));
        assertThrows(PackageManager.NameNotFoundException.class,
                () -> adapter.getSignatures(app.getPackageManager(), "no.such.app"));
    }

    @Test
    public void adsKindsMakeCreatorsAndPlaceholderOutputs() {
        Binder binder = new Binder();
        // Kinds 23 and 1 wrap the binder in objects whose asBinder returns that same binder; a
        // null binder gives null.
        Object signals = new ServiceAdapter(23).asInterface(binder);
        assertSame(binder, ((com.google.android.gms.internal.ads.Qe) signals).asBinder());
        assertSame(binder, ((adclient.AdManagerCreatorProxy) new ServiceAdapter(1).asInterface(binder)).asBinder());
        assertNull(new ServiceAdapter(23).asInterface(null));
        // initInstance fills the static instance with a kind 0 adapter.
        ServiceAdapter.initInstance();
        ServiceAdapter placeholder = ServiceAdapter.instance;
        assertEquals(0, placeholder.kind);
        assertThrows(UnsupportedOperationException.class, placeholder::j);
        assertThrows(UnsupportedOperationException.class, () -> placeholder.k(1, 2));
    }

    @Test
    public void glideKindsBuildLoadersAndWriteGifs() throws Exception {
        // Kind 16 yields a SimpleLoader. Kind 2 yields a UriDescriptorLoader after asking the
        // factory once, for a Uri to ParcelFileDescriptor loader.
        assertTrue(new ServiceAdapter(16).createModelLoader((m, d) -> null) instanceof loading.SimpleLoader);
        List<Class<?>> built = new ArrayList<>();
        Object loader = new ServiceAdapter(2).createModelLoader((m, d) -> {
            built.add(m);
            built.add(d);
            return new UnitModelLoader<>();
        });
        assertTrue(loader instanceof loading.UriDescriptorLoader);
        assertEquals(List.of(Uri.class, ParcelFileDescriptor.class), built);

        // These bytes are decoded into a drawable so writeGifData has real source data; it must
        // write exactly these bytes back.
        byte[] gif = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.read(gif);
        GifDrawable drawable = new GifDrawable(app, decoder, UnitTransformation.get(), 1, 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        File file = new File(app.getCacheDir(), "out.gif");
        assertTrue(adapter.writeGifData(new GifDrawableResource(drawable), file, new Options()));
        assertArrayEquals(gif, Files.readAllBytes(file.toPath()));
        // A directory as the target makes the write fail, and writeGifData reports that with false
        // instead of throwing.
        assertFalse(adapter.writeGifData(new GifDrawableResource(drawable), app.getCacheDir(), new Options()));
    }
}
