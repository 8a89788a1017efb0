/*
 * Keeps a portal system configuration in a Preferences DataStore and exposes each stored value as
 * a Flow: the system name, the installation location, the service-access flag and the
 * automatic-update flag. The location is turned into JSON by Gson through
 * LocalInstallationLocation and kept as a single string. observeInstallationLocation reads it back
 * with getJsonDataDistinct and the same Gson instance, then builds an InstallationLocation. reset
 * removes all four keys, and savePortalSystemNameLocationConfig writes them in one edit.
 */
package de.telnevio.data.device_installation_universe.datasource.portal.registration.systemnamelocation

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.installation.InstallationLocation
import app.location.LocalInstallationLocation
import app.portal.PortalSystemConfiguration
import preferences.PortalSystemNameLocationDataSource
import com.google.gson.Gson
import de.telnevio.data.device_installation_universe.datasource.common.datastore.getDataDistinctByKey
import de.telnevio.data.device_installation_universe.datasource.common.datastore.getJsonDataDistinct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class PortalSystemNameLocationDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
) : PortalSystemNameLocationDataSource {

    /**
     * The save and observe paths share this one instance, so the JSON written is read back with
     * the same Gson setup.
     */
    private val gson = Gson()

    override suspend fun reset() {
        dataStore.edit {
            it.remove(systemNameKey)
            it.remove(installationLocationKey)
            it.remove(allowServiceAccessKey)
            it.remove(allowAutomaticUpdateKey)
        }
    }

    override suspend fun savePortalSystemNameLocationConfig(config: PortalSystemConfiguration) {
        dataStore.edit {
            // Inside apply the location's fields are the receiver, so the bare names below read
            // from installationLocationData. `it` still refers to the MutablePreferences of the
            // edit lambda.
            config.installationLocationData.apply location@{
                // All nine location fields are stored as one JSON string under one key, so they
                // are replaced together and are never partly updated.
                it[installationLocationKey] = gson.toJson(
                    LocalInstallationLocation(
                        street,
                        streetNumber,
                        zip,
                        city,
                        state,
                        country,
                        countryCode,
                        latitude,
                        longitude,
                    ),
                )
            }
            // These two values are assigned directly, so they must be non-null.
            // allowAutomaticUpdate below may be null, and in that case its key is removed so that
            // an earlier value does not remain.
            it[systemNameKey] = config.systemName
            it[allowServiceAccessKey] = config.allowServiceAccess
            val allowAutomaticUpdate = config.allowAutomaticUpdate
            if (allowAutomaticUpdate != null) {
                it[allowAutomaticUpdateKey] = allowAutomaticUpdate
            } else {
                it.remove(allowAutomaticUpdateKey)
            }
        }
    }

    override fun observeAllowAutomaticUpdate(): Flow<Boolean?> =
        dataStore.data.getDataDistinctByKey(allowAutomaticUpdateKey)

    override fun observeSystemName(): Flow<String?> = dataStore.data.getDataDistinctByKey(systemNameKey)

    override fun observeInstallationLocation(): Flow<InstallationLocation?> =
        dataStore.data.getJsonDataDistinct<LocalInstallationLocation>(
            installationLocationKey,
            gson,
        ).map {
            // only a fully filled stored location is mapped
            if (it != null && it.street != null && it.streetNumber != null && it.zip != null && it.city != null && it.state != null && it.country != null && it.countryCode != null && it.latitude != null && it.longitude != null) {
                InstallationLocation(
                    it.street,
                    it.streetNumber,
                    it.zip,
                    it.city,
                    it.state,
                    it.country,
                    it.countryCode,
                    it.latitude,
                    it.longitude,
                )
            } else {
                // Null is emitted when nothing is stored and also when any field is missing. For
                // example, a stored location with a null latitude emits null, not a partial
                // InstallationLocation.
                null
            }
        }

    override fun observeAllowServiceAccess(): Flow<Boolean?> =
        dataStore.data.getDataDistinctByKey(allowServiceAccessKey)

    companion object {
        // These strings are the persisted key names. Renaming one leaves data that was already
        // saved under the old name unreachable.
        private val installationLocationKey = stringPreferencesKey("portalInstallationLocation")
        private val systemNameKey = stringPreferencesKey("portalSystemName")
        private val allowServiceAccessKey = booleanPreferencesKey("portalAllowServiceAccess")
        private val allowAutomaticUpdateKey = booleanPreferencesKey("portalAllowAutomaticUpdate")
    }
}
