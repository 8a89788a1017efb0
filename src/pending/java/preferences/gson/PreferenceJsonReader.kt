/*
 * Reads the JSON string stored under key in DataStore preferences and passes it, with
 * Parameters::class.java, to gson.b. Returns null when the key is absent or a JsonParseException
 * is thrown; any other exception propagates.
 */
package preferences.gson

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import preferences.params.Parameters

class PreferenceJsonReader(
    private val key: Preferences.Key<String>,
    private val gson: Gson,
) : (Preferences) -> Parameters? {

    override fun invoke(preferences: Preferences): Parameters? {
        return try {
            preferences[key]?.let { ralsaZaParamsJson ->
                gson.b(Parameters::class.java, ralsaZaParamsJson)
            }
        } catch (jsonException: JsonParseException) {
            null
        }
    }
}
