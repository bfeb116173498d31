// Stand-in for the Google Mobile Ads JavaScript session service: b is its session registry (qy).
package com.google.android.gms.internal.ads;

public final class Aw {
    public final Object b;

    public Aw(qy sessions) {
        this.b = sessions;
    }
}
