/*
 * Result callback that, on certain statuses, removes a listener entry from a shared map and clears
 * it before forwarding the status. The map and key are held only through weak references, so once
 * either is garbage-collected the removal is skipped, yet the status is still passed to setResult.
 * Removal happens while holding the map's own monitor, so other code changing that map should lock
 * the same object.
 */
package wearable.internal;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.Map;

import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;

public final class CallbackStatusHandler extends ResultCallbackBase {
    public final int mode;
    /**
     * Weak so this callback never keeps the map alive; get() can return null at any time.
     */
    public final WeakReference mapRef;
    public final WeakReference keyRef;

    public CallbackStatusHandler(AbstractMap map, Object key, ResultHolder resultSink, int mode) {
        super(resultSink);
        this.mode = mode;
        this.mapRef = new WeakReference(map);
        this.keyRef = new WeakReference(key);
    }

    @Override
    public final void onStatusResult(Status status) {
        // Mode 0 removes the listener when status.isSuccess() is false; every other mode removes it
        // only when status.getStatusCode() equals 4002.
        switch (this.mode) {
            case 0:
                Map map = (Map) this.mapRef.get();
                Object key = this.keyRef.get();
                if (!status.isSuccess() && map != null && key != null) {
                    synchronized (map) {
                        // Values must be WearableListenerStub or this cast throws; a key already
                        // gone yields null, so nothing is cleared.
                        WearableListenerStub wearableListenerStub = (WearableListenerStub) map.remove(key);
                        if (wearableListenerStub != null) {
                            wearableListenerStub.clearListeners();
                        }
                    }
                }
                setResult(status);
                return;
            default:
                Map map2 = (Map) this.mapRef.get();
                Object key2 = this.keyRef.get();
                if (status.getStatusCode() == 4002 && map2 != null && key2 != null) {
                    synchronized (map2) {
                        WearableListenerStub wearableListenerStub2 = (WearableListenerStub) map2.remove(key2);
                        if (wearableListenerStub2 != null) {
                            wearableListenerStub2.clearListeners();
                        }
                    }
                }
                setResult(status);
                return;
        }
    }
}
