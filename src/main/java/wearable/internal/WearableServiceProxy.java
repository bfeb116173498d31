package wearable.internal;

import android.os.IBinder;

import com.google.android.gms.internal.ads.m6;

public final class WearableServiceProxy extends m6 {

    public WearableServiceProxy(IBinder binder) {
        // Descriptor must match the remote IWearableService implementation's own descriptor.
        super(binder, "com.google.android.gms.wearable.internal.IWearableService", 5);
    }
}
