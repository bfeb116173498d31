// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: its
// singleton of shared services; the crash reporter writes what it is given to the Android log.
package adcore;

import android.util.Log;

import adutil.AdUtilities;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final AdUtilities utilities = new AdUtilities();
    public final CrashReporter crashReporter = new CrashReporter();

    private AdServices() {
    }

    public static final class CrashReporter {
        public void report(String where, Throwable throwable) {
            Log.e("Ads", "Crash in " + where, throwable);
        }
    }
}
