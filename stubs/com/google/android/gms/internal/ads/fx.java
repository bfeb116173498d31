// Stand-in for the Google Mobile Ads logger: F() logs an error with its cause.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class fx {
    private fx() {
    }

    public static void F(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
