// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: the
// proxy that talks to a remote signal-generator creator through its binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class Qe implements Se {
    private final IBinder remote;
    public final String descriptor;

    /** The last argument is a merge id of the shrinker and is not used. */
    public Qe(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
