/*
 * A callback that takes an analytics event's parameters as one Bundle.
 */
package app.callback;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    /**
     * Logs an analytics event with its parameters.
     */
    void logEvent(Bundle bundle);
}
