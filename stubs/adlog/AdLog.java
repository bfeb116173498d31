// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: its
// logger, writing to the Android log.
package adlog;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
