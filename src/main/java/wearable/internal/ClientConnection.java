/*
 * Wraps the Wear service binder and hands it out as a WearableServiceProxy that operations
 * transact on.
 */
package wearable.internal;

import settings.ServiceClient;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Api;

/**
 * A client connected to the Wear service: gives the service's interface for calls, and sends its
 * calls through its dispatcher.
 */
public class ClientConnection extends ServiceClient implements Api.AnyClient {
    private final IBinder service;

    public ClientConnection(IBinder service) {
        this.service = service;
    }

    /**
     * Builds a new proxy on every call, and each proxy wraps the same binder given at
     * construction.
     */
    public final IInterface getService() {
        return new WearableServiceProxy(this.service);
    }
}
