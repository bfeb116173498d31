package crashsettings

import features.FeatureFlags
import session.SessionConfig

/** The settings read from a settings JSON, valid until [expiresAtMillis]. */
data class SettingsResult(
    val expiresAtMillis: Long,
    val sessionData: SessionConfig,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
