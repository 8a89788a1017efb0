/*
 * Persists a base URL configuration, a host string and an integer port, in a Preferences DataStore
 * and exposes it as a flow. save writes both values, and get maps the DataStore's data flow
 * through getDataDistinct with a PreferencesToBaseUrlMapper.
 */
package de.telnevio.data.device_installation_universe.datasource.connection

import app.universe.factory.ItemStore
import app.universe.factory.UniverseBaseUrlConfiguration
import datasource.mapping.PreferencesToBaseUrlMapper
import kotlinx.coroutines.flow.Flow as c_2
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import de.telnevio.data.device_installation_universe.datasource.common.datastore.getDataDistinct
import androidx.datastore.core.DataStore as e_2

class BaseUrlProviderImpl(
    private val dataStore: e_2<Preferences>
) : ItemStore<UniverseBaseUrlConfiguration> {

    override suspend fun save(item: UniverseBaseUrlConfiguration) {
        // Both keys are set inside one edit call, so a single save lands as one transaction.
        dataStore.edit { preferences ->
            preferences[IP_KEY] = item.hostUrl
            preferences[PORT_KEY] = item.port
        }
    }

    override fun get(): c_2<UniverseBaseUrlConfiguration?> {
        return dataStore.data.getDataDistinct(PreferencesToBaseUrlMapper(0))
    }


    companion object {
        /**
         * These key names are what is stored on disk, so renaming them leaves previously saved
         * values unread.
         */
        val IP_KEY = stringPreferencesKey("key.universe.baseurl.ip")
        val PORT_KEY = intPreferencesKey("key.universe.baseurl.port")

        val DEFAULT_URL = UniverseBaseUrlConfiguration("", 0, 1)
    }
}
