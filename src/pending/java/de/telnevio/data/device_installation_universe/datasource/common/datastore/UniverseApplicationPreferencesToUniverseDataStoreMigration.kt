/*
 * Moves entries from the older application preferences DataStore into the DataStore this migration
 * is attached to. DataStore calls shouldMigrate first, and it checks only whether the old file
 * exists. migrate then reads the old store's first snapshot and merges in entries whose keys are
 * missing from the current data. cleanUp runs after the migrated data has been written and deletes
 * the old file.
 */
package de.telnevio.data.device_installation_universe.datasource.common.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.io.File
import kotlinx.coroutines.flow.first
import preferences.applicationPreferencesDataStore

class UniverseApplicationPreferencesToUniverseDataStoreMigration(private val context: Context) : DataMigration<Preferences> {
    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        val applicationPreferencesFile = File(context.filesDir, "datastore/applicationPreferences.preferences_pb")
        return try {
            applicationPreferencesFile.exists()
        } catch (e: Exception) {
            e.printStackTrace()
            // If the existence check throws, the error is logged and the migration is skipped.
            false
        }
    }

    // Copies entries of the old application preferences that are not yet present in the current data.
    override suspend fun migrate(currentData: Preferences): Preferences {
        val odOldPrefs: Preferences = context.applicationPreferencesDataStore.data.first()

        val newPreferences = currentData.toMutablePreferences()
        odOldPrefs.asMap().forEach { (key: Preferences.Key<*>, value: Any) ->
            if (key !in newPreferences.asMap()) {
                // Each key is rebuilt by name with the typed factory that matches the runtime
                // value; for example, an Int value under "count" becomes
                // intPreferencesKey("count"). Set elements are converted to strings with nulls
                // dropped, and values of any other type are skipped.
                when (value) {
                    is String -> newPreferences[stringPreferencesKey(key.name)] = value
                    is Boolean -> newPreferences[booleanPreferencesKey(key.name)] = value
                    is Int -> newPreferences[intPreferencesKey(key.name)] = value
                    is Long -> newPreferences[longPreferencesKey(key.name)] = value
                    is Float -> newPreferences[floatPreferencesKey(key.name)] = value
                    is Double -> newPreferences[doublePreferencesKey(key.name)] = value
                    is Set<*> -> newPreferences[stringSetPreferencesKey(key.name)] = value.mapNotNull { element -> element?.toString() }.toSet()
                    is ByteArray -> newPreferences[byteArrayPreferencesKey(key.name)] = value
                    else -> {}
                }
            }
        }
        return newPreferences
    }

    override suspend fun cleanUp() {
        val applicationPreferencesFile = File(context.filesDir, "datastore/applicationPreferences.preferences_pb")
        try {
            if (applicationPreferencesFile.exists()) {
                // Once the file is deleted, shouldMigrate returns false on later starts, so the
                // merge does not repeat.
                applicationPreferencesFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
