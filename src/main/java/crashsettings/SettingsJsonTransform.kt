/*
 * Interface for parsers that turn settings JSON into a SettingsResult, given a time source.
 */
package crashsettings

import org.json.JSONObject
import settings.TimeProvider

/** Turns a settings JSON object into [SettingsResult]. */
interface SettingsJsonTransform {
    fun buildFromJson(currentTimeProvider: TimeProvider, json: JSONObject): SettingsResult
}
