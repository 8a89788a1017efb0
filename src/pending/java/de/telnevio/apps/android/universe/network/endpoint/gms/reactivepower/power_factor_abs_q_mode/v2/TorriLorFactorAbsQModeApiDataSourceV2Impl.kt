/*
 * Reads and writes the power factor / abs Q mode feed-in settings for
 * TorriLorFactorAbsQModeDataSource, following the same execute, verifyWith and reloadWith chain as
 * the reactive-power meta source. Reading maps the api's property response through
 * PowerFactorPropertiesMapper. Writing sends one JSON Patch, checks the outcome against the plant
 * loaded from the repository, and reloads with the read getter. As a result, both methods emit the
 * same entity type.
 */
package de.telnevio.apps.android.universe.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import errors.ErrorManager
import jsonpatch.JsonPatchItem as JsonPatchEntry
import app.api7.TaskStatusApiService as PlantApi
import powerfactordatasource.TorriLorFactorAbsQModeDataSource
import powerfactordatasource.PowerFactorDataMapper
import powerfactordatasource.PowerFactorPropertiesMapper
import powerfactordatasource.PowerFactorTaskFilter
import powerfactordatasource.PowerFactorVerifier
import powerfactorentity.TorriLorFactorAbsQModeData
import kotlinx.coroutines.flow.Flow as c_2

/**
 * Both api and repository are public vals; repository serves only the plant lookup during a write.
 */
class TorriLorFactorAbsQModeApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    val api: TorriLorFactorAbsQModeApi,
    val repository: PlantApi
) : UniverseApiDataSource(connectivity, errorManager), TorriLorFactorAbsQModeDataSource {

    override fun getTorriLorFactorAbsQModeData(): c_2<AppResult<TorriLorFactorAbsQModeData>> =
        execute(api::getTorriLorFactorAbsQModeProperties, PowerFactorPropertiesMapper(0), null)


    /**
     * verifyWith only gets the patch result, and reloadWith comes last using the same getter as
     * getTorriLorFactorAbsQModeData.
     */
    override fun setTorriLorFactorAbsQModeData(data: TorriLorFactorAbsQModeData): c_2<AppResult<TorriLorFactorAbsQModeData>> {
        // Send the patch, then fetch the plant and re-read the properties
        return execute(
            {
                // Unlike the meta source, which patches /feedIn/mode, this Replace targets the
                // whole /feedIn value with data.value, so under JSON Patch semantics the entire
                // object at that path is swapped for what data carries.
                api.setTorriLorFactorAbsQModeProperties(
                    listOf(
                        JsonPatchEntry(
                            ApiJsonPatchOperation.Replace,
                            "/feedIn",
                            data.value
                        )
                    ),
                    "Plant:1",
                    "IGULD:SELF"
                )
            },
            PowerFactorDataMapper(),
            null
        ).verifyWith(
            getPlant = { plantRef ->
                repository.getPlant(plantRef.plantId, "Plant:1")
            },
            verifier = PowerFactorVerifier()
        ).reloadWith(
            getSettings = api::getTorriLorFactorAbsQModeProperties,
            tasks = PowerFactorTaskFilter()
        )
    }
}
