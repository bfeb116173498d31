// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: its
// null check.
package com.google.android.gms.internal.ads;

public final class ex {
    private ex() {
    }

    public static void J(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
