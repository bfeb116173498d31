// Stand-in for the Google Mobile Ads SDK's settings manager singleton (the ads SDK is not served
// here), with the fields and calls that the app's inlined MobileAds.initialize uses. No ads are
// loaded: initializing only marks the SDK initialized and tells the waiting listeners.
package W1;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import P1.q_2;

public final class O0_2 {
    private static O0_2 instance;

    /** Lock over the listener list and the two state flags. */
    public final Object a = new Object();
    /** Listeners waiting for the end of initialization. */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Initialization is running. */
    public boolean c;
    /** Initialization has finished. */
    public boolean d;
    /** Lock over the manager. */
    public final Object e = new Object();
    /** The manager behind the SDK, made by c(). */
    public Manager f;
    /** The request configuration set before initialization. */
    public final q_2 g = new q_2();

    private final InitializationStatus status = new InitializationStatus() {
    };

    public static synchronized O0_2 e() {
        if (instance == null) {
            instance = new O0_2();
        }
        return instance;
    }

    /** Initializes on the calling thread, then tells every waiting listener. */
    public void b(Context context) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (this.a) {
            this.c = false;
            this.d = true;
            waiting = new ArrayList<>(this.b);
            this.b.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(this.status);
        }
    }

    /** Makes the manager once. */
    public void c(Context context) {
        if (this.f == null) {
            this.f = new Manager();
        }
    }

    /** The status of a finished initialization. */
    public InitializationStatus d() {
        return this.status;
    }

    /** Keeps what the SDK's init hands it: its init listener, adapter creator and configuration. */
    public static final class Manager {
        public N0_2 initListener;
        public com.google.android.gms.internal.ads.Sb adapterCreator;
        public b1_2 requestConfiguration;

        public void U2(N0_2 listener) {
            this.initListener = listener;
        }

        public void P0(com.google.android.gms.internal.ads.Sb creator) {
            this.adapterCreator = creator;
        }

        public void R1(b1_2 configuration) {
            this.requestConfiguration = configuration;
        }
    }
}
