/*
 * Wraps a remote binder in a BaseProxy for the wearable service descriptor and declares no
 * methods.
 */
package wearable.internal;

import android.os.IBinder;

public final class WearableServiceProxy extends BaseProxy {

    public WearableServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.wearable.internal.IWearableService", 5);
    }
}
