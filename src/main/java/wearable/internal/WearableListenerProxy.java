/*
 * Wraps a remote binder as a WearableListener through BaseProxy and declares no methods beyond the
 * empty interface.
 */
package wearable.internal;

import android.os.IBinder;

public final class WearableListenerProxy extends BaseProxy implements WearableListener {

    public WearableListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.wearable.internal.IWearableListener", 5);
    }

}
