// Stand-in for the Google Mobile Ads flag registry: the flags the app's callers read, and a(),
// which sets the flags up for a context (nothing to load here: each flag keeps its default).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class E8 {
    public static final w8 Ka = new w8(Boolean.FALSE);
    public static final w8 bb = new w8(Boolean.FALSE);

    private E8() {
    }

    public static void a(Context context) {
    }
}
