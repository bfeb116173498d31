// Stand-in for one channel of Firebase Analytics' (play-services-measurement) internal logger,
// which no registry serves: writes each message to the Android log at its level.
package settings;

import android.util.Log;

public class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWith(String message, Object first, Object second) {
        Log.println(priority, "FA", message + ", " + first + ", " + second);
    }

    public void record(String table, String message) {
        Log.println(priority, "FA", message + ": " + table);
    }
}
