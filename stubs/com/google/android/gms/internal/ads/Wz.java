// Stand-in for a Google Mobile Ads overlay event: a is its code, b_3 the overlay id.
package com.google.android.gms.internal.ads;

public final class Wz {
    public final int a;
    public final String b_3;

    public Wz(int code, String overlayId) {
        this.a = code;
        this.b_3 = overlayId;
    }
}
