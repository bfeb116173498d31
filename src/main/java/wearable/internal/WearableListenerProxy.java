package wearable.internal;

import android.os.IBinder;

import com.google.android.gms.internal.ads.m6;

public final class WearableListenerProxy extends m6 implements WearableListener {

    public WearableListenerProxy(IBinder binder) {
        // This descriptor must match the one ListenerRegistration passes to queryLocalInterface.
        super(binder, "com.google.android.gms.wearable.internal.IWearableListener", 5);
    }

}
