// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: the
// proxy that talks to a remote ad-manager creator through its binder.
package adclient;

import android.os.IBinder;
import android.os.IInterface;

public class AdManagerCreatorProxy implements IInterface {
    private final IBinder remote;

    public AdManagerCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
