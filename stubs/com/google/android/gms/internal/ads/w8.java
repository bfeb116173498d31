// Stand-in for a Google Mobile Ads flag: the default it answers with (no flag service here).
package com.google.android.gms.internal.ads;

public final class w8 {
    public final Object defaultValue;

    public w8(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
