/*
 * Collects many small callback implementations behind one class and picks among alternatives by
 * the kind field set at construction. Several methods switch on kind: 23 selects the
 * signal-generator-creator binder interface, 16 the simple model loader, 26 remote-first module
 * selection, and 0 makes j, k and o throw UnsupportedOperationException. Other methods ignore kind
 * and return fixed values, pass their inputs through unchanged, or forward to Android and Glide
 * APIs. initInstance creates one shared instance lazily, with kind 0.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.telephony.TelephonyManager;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.CookieManager;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.gms.internal.ads.Qe;
import com.google.android.gms.internal.ads.Se;
import com.google.android.gms.internal.ads.ex;

import adclient.AdManagerCreatorProxy;
import adcore.AdServices;
import adlog.AdLog;
import adlog.BinderConverter;
import adutil.AdUtilities;
import codec.ResourceWriter;
import injection.ValueProvider;
import loading.Loader;
import loading.LoaderFactory;
import loading.LoaderRegistry;
import loading.SimpleLoader;
import loading.UriDescriptorLoader;
import media.DataSourceSetter;
import modules.Selection;
import modules.SelectionPolicy;
import modules.VersionSource;
import pooling.InstanceFactory;
import provided.Defaults;
import resources.ResourceSource;
import threads.HandlerSource;
import threads.MainThread;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class ServiceAdapter implements InstanceFactory, LoaderFactory, DataSourceSetter, ResourceWriter, GlideExecutor.UncaughtThrowableStrategy, ResourceSource, ValueProvider, BinderConverter, SelectionPolicy, HandlerSource, com.google.android.gms.internal.ads.N_2 {
    /**
     * Shared instance created by initInstance; it stays null until that method runs.
     */
    public static ServiceAdapter instance;
    /**
     * Selects the behaviour of the switching methods; any value not matched by a switch takes that
     * method's default branch.
     */
    public int kind;

    /**
     * Ids at or below 16777215 (0xFFFFFF) are returned as decimal text with no lookup; for
     * example, resId 5 gives "5". Larger ids are looked up through the context's resources, and a
     * NotFoundException falls back to the same decimal text, so the result is never null.
     */
    public static String getResourceName2(Context context, int resId) {
        String name;
        Intrinsics.checkNotNullParameter(context, "context");
        if (resId <= 16777215) {
            return String.valueOf(resId);
        }
        try {
            name = context.getResources().getResourceName(resId);
        } catch (Resources.NotFoundException unused) {
            name = String.valueOf(resId);
        }
        Intrinsics.checkNotNullExpressionValue(name, "try {\n                  \u2026tring()\n                }");
        return name;
    }

    public static CookieManager getCookieManager() {
        AdUtilities utilities = AdServices.INSTANCE.utilities;
        int myUid = android.os.Process.myUid();
        boolean privileged = false;
        if (myUid == 0 || myUid == 1000) {
            privileged = true;
        }
        // Root and system processes get no CookieManager
        if (privileged) {
            return null;
        }
        // CookieManager.getInstance can throw; the failure is logged and reported, and null comes
        // back, so callers must handle null on this path as well as for privileged uids.
        try {
            return CookieManager.getInstance();
        } catch (Throwable failure) {
            AdLog.error("Failed to obtain CookieManager.", failure);
            AdServices.INSTANCE.crashReporter.report("ApiLevelUtil.getCookieManager", failure);
            return null;
        }
    }

    /**
     * Creates the shared instance on first call only, with kind 0; later calls keep the existing
     * instance.
     */
    public static synchronized void initInstance() {
        synchronized (ServiceAdapter.class) {
            if (instance == null) {
                instance = new ServiceAdapter(0, null);
            }
        }
    }

    @Override
    public Object getHandler() {
        // Returns the main-thread handler from MainThread.HANDLER after passing it to ex.J.
        Handler handler = MainThread.HANDLER;
        ex.J(handler);
        return handler;
    }

    @Override
    public Object asInterface(Object binder) {
        AdManagerCreatorProxy adManagerCreator;
        Object signalCreator;
        IBinder iBinder = (IBinder) binder;
        switch (kind) {
            case 23:
                if (iBinder != null) {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
                    if (queryLocalInterface instanceof Se) {
                        signalCreator = (Se) queryLocalInterface;
                    } else {
                        signalCreator = new Qe(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator", 0);
                    }
                } else {
                    signalCreator = null;
                }
                return signalCreator;
            default:
                if (iBinder != null) {
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                    if (queryLocalInterface2 instanceof AdManagerCreatorProxy) {
                        adManagerCreator = (AdManagerCreatorProxy) queryLocalInterface2;
                    } else {
                        adManagerCreator = new AdManagerCreatorProxy(iBinder);
                    }
                } else {
                    adManagerCreator = null;
                }
                return adManagerCreator;
        }
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    @Override
    public int getSourceType(Options options) {
        return 1;
    }

    /**
     * Throws NameNotFoundException when packageName is not installed.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    @Override
    public Object get() {
        return Defaults.VALUE;
    }

    /**
     * The no-argument constructor fixes kind at 18.
     */
    public ServiceAdapter() {
        this(18, null);
    }

    public void setFlag(boolean enabled) {
    }

    public ServiceAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createList() {
        return new ArrayList();
    }

    public ServiceAdapter(int kind, Object target) {
        this.kind = kind;
    }

    @Override
    public void j() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public com.google.android.gms.internal.ads.h0_2 k(int id, int type) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return new com.google.android.gms.internal.ads.I_2();
        }
    }

    @Override
    public Loader createModelLoader(LoaderRegistry registry) {
        switch (kind) {
            case 16:
                return new SimpleLoader(0);
            default:
                return new UriDescriptorLoader(registry.build(Uri.class, ParcelFileDescriptor.class), 0);
        }
    }

    @Override
    public void handle(Throwable failure) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", failure);
        }
    }

    @Override
    public Selection getProviderStatus(Context context, String moduleId, VersionSource source) {
        switch (kind) {
            case 26:
                Selection remoteFirst = new Selection();
                int remote = source.remoteVersion(context, moduleId, true);
                remoteFirst.remoteVersion = remote;
                if (remote != 0) {
                    remoteFirst.choice = 1;
                } else {
                    int local = source.localVersion(context, moduleId);
                    remoteFirst.localVersion = local;
                    if (local != 0) {
                        remoteFirst.choice = -1;
                    }
                }
                return remoteFirst;
        }
        // Every other kind queries both versions. Both 0 gives choice 0, and a tie goes to remote.
        // Example: local 3, remote 3 gives 1; local 5, remote 2 gives -1.
        Selection selection = new Selection();
        int localVersion = source.localVersion(context, moduleId);
        selection.localVersion = localVersion;
        int remoteVersion = source.remoteVersion(context, moduleId, true);
        selection.remoteVersion = remoteVersion;
        if (localVersion == 0 && remoteVersion == 0) {
            selection.choice = 0;
        } else if (remoteVersion >= localVersion) {
            selection.choice = 1;
        } else {
            selection.choice = -1;
        }
        return selection;
    }

    @Override
    public void o(com.google.android.gms.internal.ads.b0 value) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public void setDataSourceFromDescriptor(MediaMetadataRetriever mediaMetadataRetriever, Object descriptor) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) descriptor;
        // Passing the start offset and length limits reading to the asset's own slice of the
        // underlying file, not the whole file.
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void setExtractorDataSource(MediaExtractor mediaExtractor, Object descriptor) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) descriptor;
        // Same slice as for the metadata retriever: the extractor reads only from the asset's
        // offset for its length.
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public boolean writeGifData(Object resource, File file, Options options) {
        boolean written;
        GifDrawable gif = (GifDrawable) ((Resource) resource).get();
        try {
            ByteBufferUtil.toFile(gif.getBuffer(), file);
            written = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            written = false;
        }
        return written;
    }

    public int getAudioState(AudioManager audioManager) {
        // Always returns 0; the audio manager is not read.
        return 0;
    }

    public void onAttach(Activity activity) {
    }

    public int getNetworkType2(Context context) {
        // The "phone" system service is a TelephonyManager, so the cast holds; the network type
        // comes straight from it.
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }
}
