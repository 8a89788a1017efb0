package app.datasource.portal

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import portal.systemowner.LocalPortalSystemOwnerConfiguration

/**
 * Transform JSON stored in preferences into [LocalPortalSystemOwnerConfiguration] instance.
 *
 * JSON is stored as String in given [preferencesKey]; invalid JSON yields null.
 */
internal class PreferenceJsonMapper(
    private val preferencesKey: Preferences.Key<String>,
    private val gson: Gson,
) : Function1<Preferences, LocalPortalSystemOwnerConfiguration?> {
    /**
     * Returns null both when the key is absent and when the stored text is not valid JSON, so
     * callers cannot tell an empty store from a corrupt one.
     */
    override fun invoke(preferences: Preferences): LocalPortalSystemOwnerConfiguration? {
        return try {
            preferences[preferencesKey]?.let { systemInfoJson ->
                gson.b(LocalPortalSystemOwnerConfiguration::class.java, systemInfoJson)
            }
        } catch (e: JsonParseException) {
            // Only JsonParseException is caught; other failures still propagate.
            null
        }
    }
}
