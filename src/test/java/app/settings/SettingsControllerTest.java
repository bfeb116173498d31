/*
 * Checks three small pieces of settings wiring. A new SettingsController starts with default
 * collaborators and registers a subscriber that points back at it. A failed settings fetch is
 * written to the log with its exception. The listener registry encodes an empty entry as an empty
 * object.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.inject.Deferred;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.common.DefaultSettingsSource;
import app.registry.ListenerRegistry;
import app.registry.RegistryEntry;
import settings.SettingsSupplier;

@RunWith(RobolectricTestRunner.class)
public class SettingsControllerTest {

    @Test
    public void controllerStartsWithDefaultsAndSubscribesToItsDependency() {
        List<Deferred.DeferredHandler> handlers = new ArrayList<>();
        // Passing handlers::add as the deferred dependency captures the handler the constructor
        // registers, so the test can check that the handler wraps this controller.
        SettingsController controller = new SettingsController(handlers::add);
        assertTrue(controller.analyticsEventLogger instanceof SettingsSupplier);
        assertTrue(controller.settingsSource instanceof DefaultSettingsSource);
        assertSame(controller, ((SettingsSubscriber) handlers.get(0)).controller);
    }

    @Test
    public void fetchFailureIsLogged() {
        Exception failure = new Exception("offline");
        new SettingsFetchFailureListener().onFailure(failure);
        // The failure must be the first log entry under this tag, and it must keep the original
        // exception as its throwable.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0);
        assertEquals("Error fetching settings.", item.msg);
        assertSame(failure, item.throwable);
    }

    @Test
    public void listenerRegistryEncodesItsEntries() {
        assertEquals("{}", ListenerRegistry.registry.encode(new RegistryEntry()));
    }
}
