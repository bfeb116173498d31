/*
 * Holds a settings logger, a listener list and a settings source. It starts them from defaults and
 * registers a SettingsSubscriber that acts once the deferred dependency becomes available.
 */
package app.settings;

import app.callback.AnalyticsEventLogger;
import app.common.DefaultSettingsSource;
import com.google.firebase.inject.Deferred;
import app.source.SettingsSource;

import java.util.ArrayList;

import settings.SettingsSupplier;

public final class SettingsController {

    public volatile AnalyticsEventLogger analyticsEventLogger;
    public final ArrayList listeners;
    public volatile SettingsSource settingsSource;


    /**
     * The subscriber is called once the dependency is available.
     */
    public SettingsController(Deferred deferred) {
        AnalyticsEventLogger defaultLogger = new SettingsSupplier();
        DefaultSettingsSource defaultSource = new DefaultSettingsSource();
        this.analyticsEventLogger = defaultLogger;
        this.listeners = new ArrayList<>();
        this.settingsSource = defaultSource;

        // Fields are assigned before registration, so the subscriber always finds them holding the
        // defaults, however soon it runs.
        SettingsSubscriber subscriber = new SettingsSubscriber(this);
        deferred.whenAvailable(subscriber);

    }

}
