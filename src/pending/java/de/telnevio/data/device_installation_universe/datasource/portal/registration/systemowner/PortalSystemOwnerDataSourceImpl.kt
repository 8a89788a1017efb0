/*
 * Stores one portal system owner configuration as a JSON string under a single DataStore
 * preferences key and reads it back as a flow of API models. Saving maps the API role enums to
 * local enums, serializes the local model with Gson and writes it inside an edit transaction.
 * Observing decodes the stored JSON through getJsonDataDistinct and maps the local enums back to
 * the API ones. Reset deletes the key. The two mappings are not symmetric: owner details written
 * by save come back on read only when both inviteUser and plantOwnerRole were stored.
 */
package de.telnevio.data.device_installation_universe.datasource.portal.registration.systemowner

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantOwnerRole
import de.telnevio.data.device_installation_universe.datasource.common.datastore.getJsonDataDistinct
import de.telnevio.data.device_installation_universe.datasource.portal.registration.systemowner.model.LocalCreatorRole
import de.telnevio.data.device_installation_universe.datasource.portal.registration.systemowner.model.LocalPlantOwnerRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import portal.owner.PortalSystemConfigOwnerDetails
import portal.owner.PortalSystemOwnerConfiguration
import app.datasource.portal.PortalSystemOwnerSource
import portal.systemowner.LocalPortalSystemOwnerConfiguration

class PortalSystemOwnerDataSourceImpl(
    private val dataStore: DataStore<Preferences>
) : PortalSystemOwnerSource {

    private val gson = Gson()

    companion object {
        // The whole configuration is kept as one JSON string under this key, so saving replaces
        // the full value and reset deletes it.
        val preferencesKey = stringPreferencesKey("portalSystemOwner")
    }

    override fun observePortalSystemOwnerConfig(): Flow<PortalSystemOwnerConfiguration?> {
        return dataStore.data.getJsonDataDistinct<LocalPortalSystemOwnerConfiguration>(preferencesKey, gson)
            .map { localConfig ->
                localConfig?.creatorRole?.let { creatorRole ->
                    PortalSystemOwnerConfiguration(
                        plantCreatorRole = when (creatorRole) {
                            LocalCreatorRole.Owner -> PlantCreatorRole.Owner
                            LocalCreatorRole.Installer -> PlantCreatorRole.Installer
                        }, portalSystemConfigOwnerDetails =
                        when {
                            // Details are rebuilt only when both inviteUser and plantOwnerRole are
                            // present. For example, stored email and names with inviteUser null
                            // produce a configuration whose portalSystemConfigOwnerDetails is
                            // null, so those stored fields are not exposed.
                            localConfig.inviteUser != null && localConfig.plantOwnerRole != null ->
                                PortalSystemConfigOwnerDetails(
                                    plantOwnerRole = when (localConfig.plantOwnerRole) {
                                        LocalPlantOwnerRole.User -> PlantOwnerRole.User
                                        LocalPlantOwnerRole.Installer -> PlantOwnerRole.Installer
                                        LocalPlantOwnerRole.Administrator -> PlantOwnerRole.Administrator
                                    },
                                    email = localConfig.email,
                                    inviteUser = localConfig.inviteUser,
                                    firstName = localConfig.firstName,
                                    lastName = localConfig.lastName,
                                    creatorUserCulture = localConfig.creatorUserCulture,

                                    )
                            else -> null
                        }
                    )
                }
            }
    }

    /**
     * When config has no owner details, every detail field of the local model is null and only the
     * creator role carries data.
     */
    override suspend fun savePortalSystemOwnerConfig(config: PortalSystemOwnerConfiguration) {
        dataStore.edit {
            val localPortalSystemOwnerConfiguration = LocalPortalSystemOwnerConfiguration(
                creatorRole = when (config.plantCreatorRole) {
                    PlantCreatorRole.Owner -> LocalCreatorRole.Owner
                    PlantCreatorRole.Installer -> LocalCreatorRole.Installer
                },
                email = config.portalSystemConfigOwnerDetails?.email,
                inviteUser = config.portalSystemConfigOwnerDetails?.inviteUser,
                plantOwnerRole = config.portalSystemConfigOwnerDetails?.plantOwnerRole?.let { role ->
                    when (role) {
                        PlantOwnerRole.User -> LocalPlantOwnerRole.User
                        PlantOwnerRole.Installer -> LocalPlantOwnerRole.Installer
                        PlantOwnerRole.Administrator -> LocalPlantOwnerRole.Administrator
                    }
                },
                firstName = config.portalSystemConfigOwnerDetails?.firstName,
                lastName = config.portalSystemConfigOwnerDetails?.lastName,
                creatorUserCulture = config.portalSystemConfigOwnerDetails?.creatorUserCulture,
            )
            // Writes the full serialized model, so fields from any earlier save are not merged in.
            // Gson's default settings leave out null fields from the JSON.
            it[preferencesKey] = gson.toJson(localPortalSystemOwnerConfiguration)
        }
    }

    /**
     * Removes the stored JSON entirely rather than writing an empty configuration.
     */
    override suspend fun reset() {
        dataStore.edit {
            it.remove(preferencesKey)
        }
    }
}
