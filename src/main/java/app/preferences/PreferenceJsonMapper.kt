/*
 * Reads the installation location that is stored as JSON under one preferences key.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import app.location.LocalInstallationLocation
import com.google.gson.Gson
import com.google.gson.JsonParseException

internal
class PreferenceJsonMapper(
    val key: Preferences.Key<String>,
    val gson: Gson
): Function1<Preferences, LocalInstallationLocation?> {
    operator override
    fun invoke(preferences: Preferences): LocalInstallationLocation? {
        var value: LocalInstallationLocation?
        try {
            // An absent key yields null without parsing.
            value = preferences[key]?.let { json: String -> gson.fromJson(json, LocalInstallationLocation::class.java) }
        } catch (ignored: JsonParseException) {
            value = null
        }
        return value
    }
}
