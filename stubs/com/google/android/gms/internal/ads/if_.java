// Stand-in for a Google Mobile Ads callback receiver: c() takes the value passed on to it, kept as
// the last one received.
package com.google.android.gms.internal.ads;

public final class if_ {
    public X3_2 last;

    public void c(X3_2 value) {
        last = value;
    }
}
