/*
 * A function object that reads one fixed key's value from a Preferences snapshot, or null when the
 * key is absent.
 */
package settings.datastore

import androidx.datastore.preferences.core.Preferences

class PreferenceValueSelector(val key: Preferences.Key<*>) : Function1<Preferences, Any?> {
    override fun invoke(preferences: Preferences): Any? = preferences[key]
}
