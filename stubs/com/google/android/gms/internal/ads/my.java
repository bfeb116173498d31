// Stand-in for a Google Mobile Ads JavaScript session: a() finishes it.
package com.google.android.gms.internal.ads;

public final class my {
    public final String id;
    public boolean finished;

    public my(String id) {
        this.id = id;
    }

    public void a() {
        finished = true;
    }
}
