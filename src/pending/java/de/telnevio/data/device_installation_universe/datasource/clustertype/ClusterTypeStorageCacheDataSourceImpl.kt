/*
 * Persists one ClusterType as its name under a single string preference key. Saving writes the
 * key, reading maps it back through ClusterTypeReader as a deduplicated flow, and reset removes
 * the key.
 */
package de.telnevio.data.device_installation_universe.datasource.clustertype

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import clustertype.ClusterTypeReader
import clustertype.ClusterTypeStorageCacheDataSource
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.data.device_installation_universe.datasource.common.datastore.getDataDistinct
import kotlinx.coroutines.flow.Flow

class ClusterTypeStorageCacheDataSourceImpl(private val dataStore: DataStore<Preferences>) : ClusterTypeStorageCacheDataSource {

    override fun getClusterType(): Flow<ClusterType?> {
        // Read errors become empty preferences in getDataDistinct, and an unchanged value is not
        // emitted again.
        return dataStore.data.getDataDistinct(ClusterTypeReader())
    }

    override suspend fun saveClusterType(type: ClusterType) {
        dataStore.edit { prefs ->
            prefs.set(key = clusterTypeKey, value = type.name)
        }
    }

    override suspend fun reset() {
        dataStore.edit { prefs ->
            prefs -= clusterTypeKey
        }
    }

    companion object {
        private val clusterTypeKey = stringPreferencesKey("clustertype")
    }
}
