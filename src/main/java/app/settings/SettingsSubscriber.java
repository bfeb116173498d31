/*
 * Handler for a deferred dependency; when handle is called it only writes a fixed debug line and
 * changes no state.
 */
package app.settings;

import android.util.Log;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * The controller's handler on its deferred dependency: told once the dependency is available.
 */
public final class SettingsSubscriber implements Deferred.DeferredHandler {
    public final SettingsController controller;

    public SettingsSubscriber(SettingsController controller) {
        this.controller = controller;
    }

    @Override
    public void handle(Provider provider) {
        Log.d("FirebaseCrashlytics", "AnalyticsConnector now available.");
    }
}
