/*
 * Caches two strings, pic and rid, in a Preferences DataStore, each under its own key. Each save
 * overwrites only its own key, each observe returns a Flow of that key's value, and reset clears
 * both.
 */
package de.telnevio.data.device_installation_universe.datasource.portal.registration.picrid

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import de.telnevio.data.device_installation_universe.datasource.common.datastore.getDataDistinctByKey
import kotlinx.coroutines.flow.Flow
import portalcache.PortalPicRidCacheDataSource

@Suppress("PrivatePropertyName")
class PortalPicRidCacheDataSourceImpl(private val dataStore: DataStore<Preferences>) :
    PortalPicRidCacheDataSource {

    override suspend fun reset() {
        // Both keys are removed in one edit transaction, so observers never see one cleared while
        // the other remains.
        dataStore.edit {
            it.remove(portalPicKey)
            it.remove(portalRidKey)
        }
    }

    override suspend fun saveRid(
        rid: String,
    ) {
        dataStore.edit {
            it[portalRidKey] = rid
        }
    }

    override fun observePic(): Flow<String?> {
        return dataStore.data.getDataDistinctByKey(portalPicKey)
    }

    override suspend fun savePic(
        pic: String,
    ) {
        dataStore.edit {
            it[portalPicKey] = pic
        }
    }

    override fun observeRid(): Flow<String?> {
        return dataStore.data.getDataDistinctByKey(portalRidKey)
    }

    companion object {
        /**
         * These strings are the persisted key names, and renaming either one loses access to
         * values already cached.
         */
        private val portalPicKey =
            stringPreferencesKey("portalPic")
        private val portalRidKey =
            stringPreferencesKey("portalRid")
    }
}
