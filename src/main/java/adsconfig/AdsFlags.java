/*
 * Answers every flag read with the flag's own defaultValue, unchanged.
 */
package adsconfig;

import com.google.android.gms.internal.ads.w8;

/** Reads an ads flag: its default, as no flag service is reached here. */
public final class AdsFlags {
    public Object a(w8 flag) {
        return flag.defaultValue;
    }
}
