/*
 * Reads and writes reactive-power meta settings for the GmsReactivePowerMetaDataSource contract,
 * using the execute helper inherited from UniverseApiDataSource. Each read hands an api getter and
 * a mapper to execute, with null as the third argument, and returns its Flow of AppResult. The
 * write chains three stages on one Flow: a JSON Patch call, a check against the plant fetched
 * through the repository, and a reload through the same getter the read path uses. Callers of the
 * write therefore get freshly read properties rather than the raw patch response.
 */
package de.telnevio.apps.android.universe.network.endpoint.gms.reactivepower.meta.v2

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.entity.gms.reactivepower.meta.GmsReactivePowerMetaMode
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import errors.ErrorManager
import jsonpatch.JsonPatchItem as JsonPatchEntry
import metadatasource.GmsReactivePowerMetaDataSource
import metadatasource.MetaOptionsMapper
import metadatasource.MetaPropertiesMapper
import metadatasource.SetModeResultMapper
import metadatasource.SetModeTaskFilter
import metadatasource.SetModeVerifier
import metaentity.GmsReactivePowerMetaOptions
import metaentity.GmsReactivePowerMetaProperties
import metamode.toApiValue
import app.api7.TaskStatusApiService as PlantApi
import kotlinx.coroutines.flow.Flow as c_2

/**
 * The api serves the meta endpoints, while repository is used only during a write, to load the
 * plant named by the patch result's plantId.
 */
class GmsReactivePowerMetaApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    val api: GmsReactivePowerMetaApi,
    val repository: PlantApi
) : UniverseApiDataSource(connectivity, errorManager), GmsReactivePowerMetaDataSource {

    override fun getGmsReactivePowerMetaData(): c_2<AppResult<GmsReactivePowerMetaProperties>> =
        execute(api::getGmsReactivePowerMetaProperties, MetaPropertiesMapper(0), null)

    override fun getGmsReactivePowerMetaOptions(): c_2<AppResult<GmsReactivePowerMetaOptions>> =
        execute(api::getGmsReactivePowerMetaOptions, MetaOptionsMapper(), null)

    override fun setGmsReactivePowerFeedInMode(mode: GmsReactivePowerMetaMode): c_2<AppResult<GmsReactivePowerMetaProperties>> {
        // Send the patch, then fetch the plant and re-read the properties
        return execute(
            {
                // A single Replace operation targets only /feedIn/mode, so other feed-in fields
                // are not part of the patch; mode is converted with toApiValue before it is sent.
                api.setGmsReactivePowerMetaProperties(
                    listOf(
                        JsonPatchEntry(
                            ApiJsonPatchOperation.Replace,
                            "/feedIn/mode",
                            mode.toApiValue()
                        )
                    ),
                    "Plant:1",
                    "IGULD:SELF"
                )
            },
            SetModeResultMapper(),
            null
        ).verifyWith(
            getPlant = { plantRef ->
                repository.getPlant(plantRef.plantId, "Plant:1")
            },
            verifier = SetModeVerifier(0)
        ).reloadWith(
            getSettings = api::getGmsReactivePowerMetaProperties,
            tasks = SetModeTaskFilter()
        )
    }
}
