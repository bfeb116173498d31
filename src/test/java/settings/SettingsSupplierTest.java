/*
 * Tests SettingsSupplier, whose behaviour depends on the int passed to its constructor: get
 * returns a different static flag for each kind, buildFromJson turns a settings JSON into a
 * SettingsResult with defaults and an expiry time, logEvent writes to the FirebaseCrashlytics log
 * tag only at DEBUG, and fetchInstallationId combines two Firebase tasks into an InstallationId.
 * The flag test writes shared static values and resets them in a finally block so other tests see
 * zeros.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.InstallationTokenResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;

import crashsettings.SettingsResult;
import features.FeatureFlags;
import installations.InstallationId;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class SettingsSupplierTest {
    /**
     * Overrides nothing, so buildFromJson sees the interface's default time methods.
     */
    private static final TimeProvider CLOCK = new TimeProvider() { };

    @Test
    public void getReadsTheFlagItsKindSelects() {
        try {
            C3_2.x.set(42L);
            // Kind 2 yields an int of 5 from this long, so only the low 32 bits are kept: the 1 in
            // bit 32 is dropped.
            C3_2.Q.set(0x1_0000_0005L);
            J4_2.e.set(true);
            x4_2.a.set(true);
            assertEquals(42L, new SettingsSupplier(9).get());
            assertEquals(5, new SettingsSupplier(2).get());
            assertEquals(true, new SettingsSupplier(1).get());
            assertEquals(false, new SettingsSupplier(6).get());
            // A negative kind also resolves to a boolean flag, here true.
            assertEquals(true, new SettingsSupplier(-1).get());
        } finally {
            // Resetting in finally keeps these static values from leaking into other tests even
            // when an assertion fails.
            C3_2.x.set(0L);
            C3_2.Q.set(0L);
            J4_2.e.set(false);
            x4_2.a.set(false);
        }
    }

    @Test
    public void buildFromJsonFillsDefaultsAndExpiry() throws Exception {
        SettingsSupplier transform = new SettingsSupplier(28);
        // Read before the call, so the expiry computed inside can only be later.
        long now = System.currentTimeMillis();
        SettingsResult defaults = transform.buildFromJson(CLOCK, new JSONObject("{\"features\":{}}"));
        assertEquals(8, defaults.getSessionData().getMaxCustomExceptionEvents());
        assertEquals(4, defaults.getSessionData().getMaxCompleteSessionsCount());
        assertEquals(new FeatureFlags(true, false, false), defaults.getFeatureFlags());
        assertEquals(10.0, defaults.getOnDemandUploadRatePerMinute(), 0.0);
        assertEquals(1.2, defaults.getOnDemandBackoffBase(), 0.0);
        assertEquals(60, defaults.getOnDemandBackoffStepDurationSeconds());
        long expiresIn = defaults.getExpiresAtMillis() - now;
        // Without cache_duration or expires_at, the expiry is one hour (3,600,000 ms) after now.
        // The 5 seconds of slack cover the time the test takes to run.
        assertTrue(expiresIn >= 3_600_000L && expiresIn < 3_605_000L);

        // An explicit expires_at of 99 is used as is, even though cache_duration is also given.
        // Fields not given, such as other session limits, keep their defaults.
        SettingsResult set = transform.buildFromJson(CLOCK, new JSONObject(
                "{\"cache_duration\":10,\"session\":{\"max_custom_exception_events\":3},\"features\":{\"collect_anrs\":true},\"expires_at\":99}"));
        assertEquals(3, set.getSessionData().getMaxCustomExceptionEvents());
        assertTrue(set.getFeatureFlags().getCollectAnrs());
        assertEquals(99L, set.getExpiresAtMillis());
        // The features object is required; leaving it out throws instead of using defaults.
        assertThrows(JSONException.class, () -> transform.buildFromJson(CLOCK, new JSONObject("{}")));
    }

    @Test
    public void logEventLogsOnlyAtDebug() {
        // At INFO the tag is not loggable at DEBUG, so nothing may be written.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.INFO);
        new SettingsSupplier(28).logEvent(new Bundle());
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        // A null bundle is still logged once at DEBUG.
        new SettingsSupplier(28).logEvent(null);
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());
    }

    @Test
    public void fetchInstallationIdGivesEmptyStringsForEachFailure() throws Exception {
        InstallationTokenResult token = InstallationTokenResult.builder().setToken("t1")
                .setTokenExpirationTimestamp(0).setTokenCreationTimestamp(0).build();
        Task<Object> failure = Tasks.forException(new IllegalStateException("offline"));
        // A failure in either task gives an empty string for that field only, while the other
        // value is kept.
        assertEquals(new InstallationId("f1", "t1"), fetch(Tasks.forResult("f1"), Tasks.forResult(token)));
        assertEquals(new InstallationId("f1", ""), fetch(Tasks.forResult("f1"), failure));
        assertEquals(new InstallationId("", "t1"), fetch(failure, Tasks.forResult(token)));
    }

    private static Object fetch(Task<?> id, Task<?> token) throws InterruptedException {
        FirebaseInstallationsApi api = (FirebaseInstallationsApi) Proxy.newProxyInstance(SettingsSupplierTest.class.getClassLoader(),
                new Class<?>[]{FirebaseInstallationsApi.class}, (proxy, method, args) -> method.getName().equals("getId") ? id : token);
        // runBlocking drives the suspend call to completion on the test thread and returns its
        // result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new SettingsSupplier(28).fetchInstallationId(api, continuation));
    }
}
