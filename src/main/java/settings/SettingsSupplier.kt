/*
 * Combines three unrelated roles in one object: a Supplier that returns one configuration value
 * chosen by kind, a parser that turns a settings JSON object into a SettingsResult, and an
 * analytics logger that drops events. It also fetches a Firebase Installations token and ID and
 * pairs them in an InstallationId. The only field is kind, which is fixed at construction and
 * steers get() alone, so each instance serves one value.
 */
package settings

import app.callback.AnalyticsEventLogger
import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.O4_2
import com.google.android.gms.internal.measurement.Q4_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.T4_2
import com.google.android.gms.internal.measurement.V4_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.firebase.installations.FirebaseInstallationsApi
import crashsettings.SettingsJsonTransform
import crashsettings.SettingsResult
import features.FeatureFlags
import installations.InstallationId
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import org.json.JSONObject
import session.SessionConfig

/**
 * The default kind of 28 matches none of the numbered branches in get(), so a no-argument instance
 * reads the else branch.
 */
class SettingsSupplier(val kind: Int = 28) : java.util.function.Supplier<Any>, AnalyticsEventLogger, SettingsJsonTransform {
    /**
     * Reads the flag value selected by [kind].
     */
    override fun get(): Any = when (kind) {
        // Every branch first calls get() on one holder and discards the result, then reads a value
        // and casts it; a value of another runtime type throws ClassCastException. Because the
        // return type is Any, callers must cast the result back to Long, Int, Boolean or String,
        // depending on kind.
        0 -> {
            A3_2.b.get()
            C3_2.a.a() as Long
        }
        1 -> {
            H4_2.b.get()
            J4_2.e.a() as Boolean
        }
        // toInt() keeps only the low 32 bits, so a stored 4294967297L comes back as 1.
        2 -> {
            A3_2.b.get()
            (C3_2.Q.a() as Long).toInt()
        }
        3 -> {
            R3_2.b.get()
            T3_2.c.a() as Boolean
        }
        4 -> {
            X3_2.b.get()
            Z3_2.b.a() as Boolean
        }
        5 -> {
            z3_2.b.get()
            B3_2.a.a() as Boolean
        }
        6 -> {
            H4_2.b.get()
            J4_2.f.a() as Boolean
        }
        7 -> {
            A3_2.b.get()
            (C3_2.p.a() as Long).toInt()
        }
        8 -> {
            A3_2.b.get()
            C3_2.N.a() as Long
        }
        9 -> {
            A3_2.b.get()
            C3_2.x.a() as Long
        }
        10 -> {
            A3_2.b.get()
            C3_2.C.a() as Long
        }
        11 -> {
            A3_2.b.get()
            C3_2.k.a() as Long
        }
        12 -> {
            A3_2.b.get()
            C3_2.D.a() as Long
        }
        13 -> {
            A3_2.b.get()
            C3_2.e.a() as Long
        }
        14 -> {
            A3_2.b.get()
            (C3_2.s.a() as Long).toInt()
        }
        15 -> {
            A3_2.b.get()
            (C3_2.n.a() as Long).toInt()
        }
        16 -> {
            A3_2.b.get()
            C3_2.G.a() as String
        }
        17 -> {
            A3_2.b.get()
            C3_2.J.a() as String
        }
        18 -> {
            A3_2.b.get()
            (C3_2.t.a() as Long).toInt()
        }
        19 -> {
            H4_2.b.get()
            J4_2.b.a() as Boolean
        }
        20 -> {
            T4_2.b.get()
            V4_2.a.a() as Boolean
        }
        21 -> {
            O4_2.b.get()
            Q4_2.d.a() as Boolean
        }
        22 -> {
            O4_2.b.get()
            Q4_2.c.a() as Boolean
        }
        else -> {
            // Any kind outside 0 to 22, including negative values, lands here.
            v4_2.b.get()
            x4_2.a.a() as Boolean
        }
    }

    /**
     * Parses the given settings JSON into a [SettingsResult].
     */
    @Throws(JSONException::class)
    override fun buildFromJson(currentTimeProvider: TimeProvider, json: JSONObject): SettingsResult {
        json.optInt("settings_version", 0)
        // cache_duration is in seconds and defaults to 3600; it is used only when expires_at is
        // absent.
        val jsonCacheDuration = json.optInt("cache_duration", 3600)
        val jsonOnDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val jsonOnDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val jsonOnDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Without a session object, the maximum custom-exception count falls back to 8; the second
        // SessionConfig argument is fixed at 4 in both cases.
        val sessionConfig = if (json.has("session")) {
            val jsonSession = json.getJSONObject("session")
            val jsonMaxCustomExceptionEvents = jsonSession.optInt("max_custom_exception_events", 8)
            SessionConfig(jsonMaxCustomExceptionEvents, 4)
        } else {
            SessionConfig(JSONObject().optInt("max_custom_exception_events", 8), 4)
        }
        // features is required: getJSONObject throws JSONException when it is missing or is not an
        // object.
        val jsonFeatures = json.getJSONObject("features")
        val jsonCollectReports = jsonFeatures.optBoolean("collect_reports", true)
        val jsonCollectAnrs = jsonFeatures.optBoolean("collect_anrs", false)
        val jsonCollectBuildIds = jsonFeatures.optBoolean("collect_build_ids", false)
        val featureFlags = FeatureFlags(jsonCollectReports, jsonCollectAnrs, jsonCollectBuildIds)
        // An explicit expires_at is taken as is; otherwise the expiry is now plus the cache
        // duration in milliseconds, so the default 3600 s gives now + 3,600,000 ms.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            (1000L * jsonCacheDuration) + System.currentTimeMillis()
        }
        return SettingsResult(expiresAt, sessionConfig, featureFlags, jsonOnDemandUploadRatePerMinute, jsonOnDemandBackoffBase, jsonOnDemandBackoffStepDurationSeconds)
    }

    /**
     * Skips logging the event because Firebase Analytics is not available.
     * @param bundle The bundle of information about the event
     */
    override fun logEvent(bundle: Bundle?) {
        // The bundle is ignored; the only effect is a debug log line, written when this tag is
        // loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    suspend fun fetchInstallationId(firebaseInstallations: FirebaseInstallationsApi): InstallationId {
        val authToken = try {
            // getToken(false) does not force a refresh, so a cached valid token may be returned.
            firebaseInstallations.getToken(false).await().token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }

        // Each lookup has its own try, so a failed token fetch still lets the ID be fetched and
        // the other way round; a failure leaves an empty string in that slot.
        val installationId = try {
            firebaseInstallations.id.await()
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
            ""
        }
        return InstallationId(installationId, authToken)
    }

}
