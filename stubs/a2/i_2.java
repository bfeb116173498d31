// Stand-in for the Google Mobile Ads SDK's logger.
package a2;

import android.util.Log;

public final class i_2 {
    private static final String TAG = "Ads";

    private i_2() {
    }

    public static void b(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
