/*
 * Merges many unrelated roles into one class: a content-provider configuration reader, a Fragment
 * result dispatcher, Glide ByteBuffer, stream and resource helpers, a component builder, a WebView
 * message listener, an overlay event handler, a URI event logger with timeout checks, a remote
 * call and a task continuation. The int kind and the single target slot are fixed at construction.
 * Only get and the int constructor read kind. Every other method simply casts target to the type
 * its role needs, so callers must invoke only the methods that match the target they supplied.
 */
package app.support2;

import di.AppComponent;
import di.ApplicationHolder;
import dagger.internal.DoubleCheck;
import di.ComponentBinding;
import di.ComposedBinding;
import di.ContextBinding;
import di.DefaultBindings;
import javax.inject.Provider;
import di.LoaderBinding;
import com.google.android.gms.common.internal.Preconditions;
import dagger.internal.InstanceFactory;

import settings.ConfigFlags;
import settings.ResultForwarder;
import wearable.internal.ClientConnection;
import settings.ServiceState;
import settings.StoredPreferences;
import settings.WorkerThread;

import compat.Api29Impl;
import compat.Api30Impl;
import compat.BaseImpl;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import adsconfig.AdsSettings;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Aw;
import com.google.android.gms.internal.ads.E8;
import com.google.android.gms.internal.ads.V3_2;
import com.google.android.gms.internal.ads.Wz;
import com.google.android.gms.internal.ads.X3_2;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.my;
import com.google.android.gms.internal.ads.qy;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.measurement.G0_2;
import com.google.android.gms.internal.measurement.Y1_2;

import adapters.CompositeFactory;
import adapters.CompositeHandler;

import fragments.PendingLaunch;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.fragment.app.Fragment;
import fragments.SectionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import listeners.ChangeHandler;
import listeners.EventSink;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.Tasks;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class PayloadDispatcher implements ChangeHandler, EventSink, observers.StateWatcher, androidx.arch.core.util.Function, ActivityResultCallback, WebMessageListenerBoundaryInterface, ByteArrayLoader.Converter, ModelLoaderFactory, Encoder, DataRewinder, V3_2, RemoteCall, Provider, SuccessContinuation {

    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    /**
     * Role-specific object set by the constructors and never reassigned by any method. It may be
     * null, as with the no-argument constructor or kind 26. A method called on an instance built
     * for another role fails with ClassCastException.
     */
    public Object target;

    /**
     * Kind 23 with no target. Only methods that ignore target, such as getDataClass or convert,
     * work on such an instance.
     */
    public PayloadDispatcher() {
        this.kind = 23;
    }

    /**
     * Derives target from kind alone. 11 gets an asynchronous main-thread Handler, 13 an empty
     * ArrayDeque, 18 an empty ArrayList, and 26 leaves target null. Any other kind gets a platform
     * helper chosen by SDK level.
     */
    public PayloadDispatcher(int kind) {
        this.kind = kind;

        if (this.kind != 11) {

            if (this.kind != 13) {

                if (this.kind == 18) {
                    this.target = new ArrayList();
                    return;
                }

                if (this.kind != 26) {
                    // The newest matching level wins: SDK 31 takes Api30Impl, SDK 29 takes
                    // Api29Impl, and SDK 28 or lower takes BaseImpl.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 30) {
                        this.target = new Api30Impl();
                    } else if (sdkInt >= 29) {
                        this.target = new Api29Impl();
                    } else {
                        this.target = new BaseImpl();
                    }
                    return;

                }
                return;
            }

            this.target = new ArrayDeque();
            return;
        }

        Looper mainLooper = Looper.getMainLooper();
        Handler handlerCompat = null;
        // API 28 and later expose a public factory for asynchronous handlers. Older releases need
        // the reflective route below.
        if (Build.VERSION.SDK_INT >= 28) {
            handlerCompat = androidx.core.os.HandlerCompat.createAsync(mainLooper);
        } else {
            try {
                // Hidden constructor that creates an asynchronous handler on older platforms.
                handlerCompat = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                // If the hidden constructor is missing or not accessible, a plain Handler on the
                // main looper is used instead. Its messages are then not marked asynchronous.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handlerCompat = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
                // Here the constructor itself threw. Unchecked causes are rethrown as they are,
                // and checked ones are wrapped in RuntimeException so the constructor needs no
                // throws clause.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                if (cause instanceof Error) {
                    throw ((Error) cause);
                }
                throw new RuntimeException(cause);
            }
        }
        this.target = handlerCompat;
    }

    /**
     * Generic constructor for the remaining roles. target is stored exactly as given, with no
     * checks.
     */
    public PayloadDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public PayloadDispatcher(ServiceState appSettings) {
        this.kind = 27;
        // Rejects a null state at construction, so logEvent and the timestamp methods never cast a
        // null target.
        Preconditions.checkNotNull(appSettings);
        this.target = appSettings;
    }

    public PayloadDispatcher(options.OptionsBuilder optionsBuilder) {
        this.kind = 12;
        // Copies the builder's values, so later edits to the builder do not show up here, and
        // wraps the copy so this map cannot be modified.
        this.target = Collections.unmodifiableMap(new HashMap(optionsBuilder.values));
    }

    public PayloadDispatcher(handlers.Callbacks callbacks) {
        this.kind = 3;
        this.target = callbacks;
    }

    @Override
    public final Object get() {

        // Only kind 24 is handled specially. Every other kind, including the default 23, falls
        // through to the content-provider read, which needs target to be the loader type.
        switch (this.kind) {
            case 24:
                // Kind 24: target is a Provider whose get yields the Application to wrap.
                return new ApplicationHolder((Application) ((Provider) this.target).get());
            default:
                Y1_2 loader;
                Map map;
                Cursor cursorQuery;

                loader = (Y1_2) this.target;
                // Once a client is acquired, the finally block below releases it on every path,
                // including early returns and exceptions.
                ContentProviderClient contentProviderClientAcquireUnstableContentProviderClient = loader.a.acquireUnstableContentProviderClient(loader.b);

                // A null client means the provider could not be reached. The empty map tells
                // callers to use their default values.
                if (contentProviderClientAcquireUnstableContentProviderClient == null) {
                    Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
                    return Collections.EMPTY_MAP;
                }
                try {
                    // The projection comes from the loader's static j. Each row is read with
                    // column 0 as the key and column 1 as the value, so a repeated key keeps its
                    // last value.
                    cursorQuery = contentProviderClientAcquireUnstableContentProviderClient.query(loader.b, Y1_2.j, null, null, null);
                    try {
                        if (cursorQuery == null) {
                            Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
                            map = Collections.EMPTY_MAP;
                        } else {
                            int count = cursorQuery.getCount();
                            if (count == 0) {
                                map = Collections.EMPTY_MAP;
                            } else {
                                // Up to 256 rows use the compact ArrayMap. Larger results get a
                                // HashMap sized to count with load factor 1.0 so all entries fit
                                // without resizing, e.g. 300 rows create HashMap(300, 1.0f).
                                if (count <= 256) {
                                    map = new androidx.collection.ArrayMap(count);
                                } else {
                                    map = new HashMap(count, 1.0f);
                                }
                                while (cursorQuery.moveToNext()) {
                                    map.put(cursorQuery.getString(0), cursorQuery.getString(1));
                                }
                                // If moveToNext stopped before the cursor passed its last row, the
                                // read ended early. The partial map is dropped instead of being
                                // returned.
                                if (!cursorQuery.isAfterLast()) {
                                    Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
                                    map = Collections.EMPTY_MAP;
                                }
                            }
                        }
                        // On the normal path the cursor is closed before returning. The catch
                        // below closes it on failure and attaches any close error as suppressed.
                        if (cursorQuery != null) {
                            cursorQuery.close();
                        }
                        return map;
                    } catch (Throwable failure) {
                        if (cursorQuery != null) {
                            try {
                                cursorQuery.close();
                            } catch (Throwable closeFailure) {
                                failure.addSuppressed(closeFailure);
                            }
                        }
                        // A rethrown RemoteException reaches the handler below. Any other failure
                        // propagates to the caller after the client is released.
                        throw failure;
                    }

                } catch (RemoteException e) {
                    // Provider-side failures become an empty map instead of failing the caller.
                    Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
                    return Collections.EMPTY_MAP;
                } finally {
                    contentProviderClientAcquireUnstableContentProviderClient.release();
                }

        }// switch
    }

    @Override

    public final Object apply(Object input) {
        // target is a Fragment. Its host's registry is preferred when the host provides one;
        // otherwise the activity's registry is used.
        Fragment section = (Fragment) this.target;
        Object host = section.getHost();
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return host instanceof ActivityResultRegistryOwner ? ((ActivityResultRegistryOwner) host).getActivityResultRegistry() : section.requireActivity().getActivityResultRegistry();
    }

    @Override

    public final void onActivityResult(Object value) {

        ActivityResult outcome = (ActivityResult) value;
        SectionManager manager = (SectionManager) this.target;
        // Results are paired with launches first in, first out, so this result goes to the oldest
        // pending launch. An empty queue means no launch is waiting, and the result is dropped.
        PendingLaunch launch = (PendingLaunch) manager.pendingLaunches.pollFirst();
        if (launch == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }

        String ownerId = launch.ownerId;
        store.SectionStore sectionStore = manager.store;
        // The fragment is found by its stored id, not held directly. A result for a fragment no
        // longer in the store is therefore dropped with a warning.
        Fragment section = sectionStore.findById(ownerId);
        if (section == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + ownerId);
            return;
        }

        // The fragment receives the request code saved with the launch, together with the result
        // code and data from the outcome.
        section.onActivityResult(launch.requestCode, outcome.getResultCode(), outcome.getData());
    }

    @Override

    public final Class getDataClass() {
        // Matches what convert and rewindAndGet hand out.
        return ByteBuffer.class;
    }

    @Override

    public final void cleanup() {
    }

    @Override

    public void f(int i) {
    }

    @Override

    public final void g(Object obj) {
        G0_2.u(obj);
        throw null;
    }

    @Override

    public final String[] getSupportedFeatures() {
        // WEB_MESSAGE_ARRAY_BUFFER corresponds to the type 1 branch in onPostMessage.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override

    public final Object rewindAndGet() {

        // target is the buffer to reuse. Resetting position to 0 lets the same bytes be read again
        // from the start; the limit is left as it is.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        byteBuffer.position(0);
        return byteBuffer;
    }

    @Override

    public void i(int i) {
    }

    @Override

    public final Object convert(byte[] bytes) {
        // wrap shares the array instead of copying it, so later changes to bytes show through the
        // buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override

    public final void k(Object obj) {
        G0_2.u(obj);
        throw null;
    }

    @Override

    public final ModelLoader build(MultiModelLoaderFactory registry) {

        // Resource ids are loaded by delegating to whatever loader the registry holds for Uri to
        // AssetFileDescriptor.
        return new ResourceLoader((Resources) this.target, registry.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public final void teardown() {
    }

    @Override

    public final void m(X3_2 value) {

        ((if_) this.target).c(value);
    }

    @Override

    public void n(int i, float f) {
    }

    /**
     * target must be the Application. Each call builds a new component and wires its providers in
     * dependency order: a binding is created only after every provider it takes has been assigned.
     */
    public final AppComponent buildComponent() {

        Object obj = this.target;
        if (((Application) obj) == null) {
            throw new IllegalStateException(String.valueOf(Application.class.getCanonicalName()).concat(" must be set"));
        }
        Application application = (Application) obj;
        AppComponent component = new AppComponent();
        // self is set before the component is handed to CompositeFactory below.
        component.self = component;
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        // The returned Provider yields this same application on every get.
        Provider applicationWrapper = InstanceFactory.create(application);
        component.applicationWrapper = applicationWrapper;
        // DoubleCheck.provider memoises: the wrapped provider runs once, on the first get, and
        // later calls return that same result.
        component.sharedProvider = DoubleCheck.provider(new CompositeHandler(19, applicationWrapper));
        component.defaultsProvider = DoubleCheck.provider(DefaultBindings.INSTANCE);
        CompositeFactory componentFactory = new CompositeFactory(21, component);
        component.componentFactory = componentFactory;
        // The memoised factory wraps componentFactory, so componentFactory must be created first.
        component.cachedFactoryProvider = DoubleCheck.provider(new CompositeFactory(componentFactory));
        Provider sharedProvider = component.sharedProvider;
        component.contextBinding = new ContextBinding(applicationWrapper, sharedProvider);
        Provider factoryProvider = DoubleCheck.provider(new factories.DefaultFactory(28, null));
        component.factoryProvider = factoryProvider;
        LoaderBinding loaderBinding = new LoaderBinding(applicationWrapper, sharedProvider);
        component.loaderBinding = loaderBinding;
        ComposedBinding composedBinding = new ComposedBinding(factoryProvider, loaderBinding, sharedProvider);
        component.composedBinding = composedBinding;
        // These fields are read back only after they were assigned above. Reading them earlier
        // would pass null into the bindings.
        Provider defaultsProvider = component.defaultsProvider;
        Provider cachedFactoryProvider = component.cachedFactoryProvider;
        Provider contextBinding = component.contextBinding;
        // Sets the field and keeps a typed local in one step, for MainBinding below.
        ComponentBinding componentBinding = (ComponentBinding) (component.componentBinding = new ComponentBinding(applicationWrapper, defaultsProvider, sharedProvider, cachedFactoryProvider, contextBinding, composedBinding, factoryProvider));
        component.mainProvider = DoubleCheck.provider(new di.MainBinding(sharedProvider, componentBinding, cachedFactoryProvider));
        return component;
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        // The raw handler is wrapped in the boundary interface so the message's ports and payload
        // can be read.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) proxies.BoundaryProxies.create(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        CompositeHandler[] portHandlers = new CompositeHandler[ports.length];
        // Each port is wrapped one-to-one, so portHandlers has the same length as ports. A message
        // with no ports gives an empty array.
        for (int i = 0; i < ports.length; i++) {
            portHandlers[i] = new CompositeHandler(ports[i]);
        }
        messages.MessagePayload payload = null;
        // With the payload feature, type 0 is read as a string and type 1 as an array buffer. Any
        // other type leaves payload null, and the message is ignored. Without the feature, getData
        // supplies the contents.
        if (webcompat.Features.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) proxies.BoundaryProxies.create(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type == 1) {
                    payload = new messages.MessagePayload(webMessagePayloadBoundaryInterface.getAsArrayBuffer(), portHandlers);
                }
            } else {
                payload = new messages.MessagePayload(webMessagePayloadBoundaryInterface.getAsString(), portHandlers);
            }
        } else {
            payload = new messages.MessagePayload(webMessageBoundaryInterface.getData(), portHandlers);
        }
        if (payload == null) {
            return;
        }


        IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) proxies.BoundaryProxies.create(JsReplyProxyBoundaryInterface.class, invocationHandler2);
        webcompat.ReplyProxy peer = (webcompat.ReplyProxy) replyProxy.getOrCreatePeer(new webcompat.PeerFactory(0, replyProxy));


        // target must be the Aw instance. getClass forces a null check before the payload is
        // handled.
        Aw aw = (Aw) this.target;
        aw.getClass();


        // Only string payloads are handled past this point. For example, a type 1 payload throws
        // "Wrong data accessor type detected. ArrayBuffer expected, but got String".
        if (payload.type != 0) {
            int payloadType = payload.type;
            throw new IllegalStateException("Wrong data accessor type detected. " + (payloadType != 0 ? payloadType != 1 ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got String");
        }

        String json = (String) payload.data;

        try {
            // The expected shape is a method string plus a data object holding adSessionId. A
            // missing key or malformed JSON throws JSONException, which is logged, and the message
            // is dropped.
            JSONObject jSONObject = new JSONObject(json);

            String string = jSONObject.getString("method");
            String string2 = jSONObject.getJSONObject("data").getString("adSessionId");

            // startSession passes the id to qy.a. finishSession acts only on a known id. Any other
            // method name is ignored.
            if (string.equals("startSession")) {
                qy.a((qy) aw.b, string2);
                return;
            }
            if (string.equals("finishSession")) {
                qy sessions = (qy) aw.b;
                my session = (my) sessions.d.get(string2);
                // Removing the entry after calling a means a repeated finishSession for the same
                // id finds nothing and does nothing.
                if (session != null) {
                    session.a();
                    sessions.d.remove(string2);
                }
            }
        } catch (JSONException e) {
            fx.F("Error parsing JS message in JavaScriptSessionService.", e);
        }


    }

    public final void handleOverlayEvent(Wz wz) {
        overlay.OverlayState state;
        // target must be the overlay state. getClass forces a null check before any field is
        // touched.
        state = (overlay.OverlayState) this.target;
        state.getClass();

        String overlayId = wz.b_3;

        // The id is stored only when it is non-empty and the E8.bb flag read from AdsSettings is
        // false. Otherwise the previous overlayId stays.
        if (!TextUtils.isEmpty(overlayId)) {
            w8 flag = E8.bb;
            AdsSettings adsSettings = AdsSettings.instance;
            boolean flagEnabled = ((Boolean) adsSettings.flags.a(flag)).booleanValue();
            if (!flagEnabled) {
                state.overlayId = overlayId;
            }
        }

        // Every dispatched event gets this map. It stays empty except in the failure case, which
        // adds the code.
        HashMap map = new HashMap();

        int i = wz.a;

        // 8152 dispatches onLMDOverlayOpened, 8153 onLMDOverlayClicked and 8155 onLMDOverlayClose.
        // 8157 resets the state without dispatching, and 8160 to 8162 dispatch
        // onLMDOverlayFailedToOpen. Every other code is ignored.
        if (i == 8152) {
            state.dispatch("onLMDOverlayOpened", map);


        } else {
            if (i == 8153) {
                state.dispatch("onLMDOverlayClicked", map);


            } else {
                if (i == 8155) {
                    state.dispatch("onLMDOverlayClose", map);


                } else {
                    if (i == 8157) {
                        state.overlayId = null;
                        state.listener = null;
                        state.isOpen = false;


                    } else {
                        if (i == 8160 || i == 8161 || i == 8162) {
                            // For example, code 8161 dispatches onLMDOverlayFailedToOpen with the
                            // map {error: "8161"}.
                            map.put("error", String.valueOf(i));
                            state.dispatch("onLMDOverlayFailedToOpen", map);


                        }
                    }
                }
            }
        }
    }

    public final void logEvent(String name, Bundle bundle) {

        ServiceState serviceState = (ServiceState) this.target;
        WorkerThread worker = serviceState.worker;
        // The worker checks run before the disabled check, so they apply even when logging is off.
        ServiceState.requireActive(worker);
        worker.checkOnThread();
        ServiceState serviceState1 = (ServiceState) this.target;
        if (serviceState1.isDisabled()) {
            return;
        }
        String strQueryParameter = null;

        // An empty bundle leaves strQueryParameter null, and nothing is stored. Otherwise a null
        // or empty name becomes "auto".
        if (!bundle.isEmpty()) {
            if (name == null || name.isEmpty()) {
                name = "auto";
            }

            // Builds a relative URI with the name as path and one query parameter per key, in
            // keySet order. For example, name "open" with bundle {src: "home"} gives
            // "open?src=home".
            Uri.Builder builder = new Uri.Builder();
            builder.path(name);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            strQueryParameter = builder.build().toString();
        }
        if (!TextUtils.isEmpty(strQueryParameter)) {
            StoredPreferences preferences = ((ServiceState) this.target).preferences;
            ServiceState.requireInitialized(preferences);
            // The URI is written before its timestamp. hasLastTimestamp and isTimedOut read only
            // the timestamp.
            preferences.lastUri.set(strQueryParameter);
            StoredPreferences preferences2 = ((ServiceState) this.target).preferences;
            ServiceState.requireInitialized(preferences2);
            ((ServiceState) this.target).clock.getClass();
            // Wall-clock milliseconds are stored here, and isTimedOut compares them against the
            // same clock.
            long jCurrentTimeMillis = System.currentTimeMillis();
            preferences2.lastUriTime.set(jCurrentTimeMillis);
        }
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {

        // The input stream is only read here, never closed.
        InputStream inputStream = (InputStream) data;
        // Borrows a 65536-byte buffer from the pool. Each exit path below returns it with put.
        byte[] buffer = (byte[]) ((ArrayPool) this.target).get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    // Copies in chunks of at most 65536 bytes until read returns -1. If every read
                    // fills the buffer, a 150000-byte stream takes writes of 65536, 65536 and
                    // 18928 bytes.
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.close();
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
                ((ArrayPool) this.target).put(buffer);
                // true only after the whole stream has been written and the file closed.
                success = true;
            } catch (IOException e) {
                // An IOException makes the method return false instead of throwing. Level 3 is
                // debug, so the log call runs only when debug logging is enabled for the tag.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException unused2) {
                    }
                }
                ((ArrayPool) this.target).put(buffer);
            }
            return success;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused3) {
                }
            }
            ((ArrayPool) this.target).put(buffer);
            throw th;
        }
    }

    @Override

    public final void accept(Object apiClient, Object obj) {
        // target is the payload to send. The dispatcher receives it with a ResultForwarder built
        // around resultSource, the completion source whose task this call belongs to.
        app.data.CallPayload callPayload = (app.data.CallPayload) this.target;
        ClientConnection clientConnection = (ClientConnection) apiClient;
        TaskCompletionSource resultSource = (TaskCompletionSource) obj;
        ResultForwarder forwarder = new ResultForwarder(4, resultSource);
        clientConnection.dispatcher.send(clientConnection, forwarder, callPayload);
    }

    /**
     * A stored time of 0 or less counts as no timestamp.
     */
    public final boolean hasLastTimestamp() {
        StoredPreferences preferences = ((ServiceState) this.target).preferences;
        ServiceState.requireInitialized(preferences);
        long lastTime = preferences.lastUriTime.get();
        return lastTime > 0;
    }

    /**
     * false when no timestamp exists. Otherwise true only when strictly more than the configured
     * timeout has passed: with last 1000, now 6000 and timeout 5000, the check is 5000 > 5000, so
     * false.
     */
    public final boolean isTimedOut() {
        if (!hasLastTimestamp()) {
            return false;
        }
        ((ServiceState) this.target).clock.getClass();
        long jCurrentTimeMillis = System.currentTimeMillis();
        StoredPreferences preferences = ((ServiceState) this.target).preferences;
        ServiceState.requireInitialized(preferences);
        long lastTime = preferences.lastUriTime.get();
        long timeout = ((ServiceState) this.target).config.getLong(null, ConfigFlags.LAST_URI_TIMEOUT);
        return jCurrentTimeMillis - lastTime > timeout;
    }

    @Override
    public final void v(LifecycleOwner owner) {
    }

    @Override
    public final Task then(Object obj) {

        // The previous result obj is ignored.
        AtomicReference atomicReference = (AtomicReference) this.target;
        // The reference is read when this is called. It succeeds with the stored response if set,
        // and otherwise fails with ApiException.
        return atomicReference.get() != null ? Tasks.forResult((ModuleInstallResponse) atomicReference.get()) : Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }
}
