// Stand-in for a Google Mobile Ads flag: its key and the default it answers with (no flag service).
package com.google.android.gms.internal.ads;

public final class w8 {
    public final String key;
    public final Object defaultValue;

    public w8(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
