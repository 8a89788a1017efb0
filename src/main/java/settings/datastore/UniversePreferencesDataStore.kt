/*
 * Declares a private Context extension delegating to a preferences DataStore stored under the name
 * "applicationPreferences".
 */
@file:JvmName("UniversePreferencesDataStore")

package settings.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.oldApplicationDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "applicationPreferences"
)
