/*
 * Builds the measurement service's collaborators from a context and a worker. The preferences file
 * opens in the constructor, the clock is the system default and the config is a new ServiceConfig.
 * The static checks guard code that needs the worker running or the preferences created, and throw
 * IllegalStateException when either is missing.
 */
package settings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** The measurement service's parts: its worker, stored preferences, clock and configuration. */
public final class ServiceState {
    public final Context context;
    public final WorkerThread worker;
    public final StoredPreferences preferences;
    public final Clock clock = DefaultClock.getInstance();
    public final ServiceConfig config = new ServiceConfig();

    public ServiceState(Context context, WorkerThread worker) {
        this.context = context;
        this.worker = worker;
        this.preferences = new StoredPreferences(context);
    }

    public static void requireActive(WorkerThread worker) {
        if (worker == null) {
            throw new IllegalStateException("Component not created");
        }
        // A thread that was created but never started is not alive, so the worker must be started
        // before this check passes.
        if (!worker.isAlive()) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public static void requireInitialized(StoredPreferences preferences) {
        if (preferences == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** True when the app's manifest deactivates analytics collection. */
    public boolean isDisabled() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing metaData bundle or a missing key counts as active; only an explicit true
            // deactivates collection.
            return info.metaData != null && info.metaData.getBoolean("firebase_analytics_collection_deactivated", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
