/*
 * Reads and writes the constant power factor mode settings, which are the excitation direction and
 * the power factor, through a remote properties API. A read makes one remote call and maps the
 * answer with GetMapper. A set sends two JSON Patch Replace entries for the fixed plant "Plant:1"
 * and topology "IGULD:SELF". It then polls the resulting task through the plant service, checks
 * the task with SetVerifier, and only afterwards rereads the properties. The returned data
 * therefore comes from the server rather than echoing the request.
 */
package de.telnevio.apps.android.universe.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2

import gmspowerfactor.GetMapper
import gmspowerfactor.SetMapper
import gmspowerfactor.SetResultMapper
import gmspowerfactor.SetVerifier
import gmspowerfactor.TorriLorFactorConstantModeApiDataSource
import plantservice.PlantApi
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import errors.ErrorManager
import kotlinx.coroutines.flow.Flow as c_2
import powerfactordata.TorriLorFactorConstantModeData
import jsonpatch.JsonPatchItem as JsonPatchEntry

import de.telnevio.apps.android.universe.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.universe.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2.model.ApiTorriLorFactorConstantModeExcitationV2

/**
 * The connectivity and errorManager arguments go straight to UniverseApiDataSource; api serves the
 * mode properties, while modeService is used only to poll task status during a set.
 */
internal class TorriLorFactorConstantModeApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val api: TorriLorFactorConstantModeApi,
    private val modeService: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager), TorriLorFactorConstantModeApiDataSource {

    /**
     * This is a single remote read mapped by GetMapper(0), with no patch or task polling.
     */
    override fun getTorriLorFactorConstantModeData(): c_2<AppResult<TorriLorFactorConstantModeData>> =
        executeSyncRemotely(
            apiCall = api::getTorriLorFactorConstantModeProperties,
            mapper = GetMapper(0),
            null
        )

    // Patches the values, waits for the resulting task, then reloads the properties.
    override fun setTorriLorFactorConstantModeData(data: TorriLorFactorConstantModeData): c_2<AppResult<TorriLorFactorConstantModeData>> =
        reloadAfterTask(
            verifyWith(
                syncRemote = executeSyncRemotely(
                    apiCall = {
                        api.patchTorriLorFactorConstantModeProperties(
                            listOf(
                                JsonPatchEntry(
                                    ApiJsonPatchOperation.Replace,
                                    "/feedIn/excitation",
                                    when (data.excitation) {
                                        // The when is used as a value, so it must cover every
                                        // excitation constant; a new enum value fails to compile
                                        // until it is mapped here. For example, Under is sent as
                                        // UnExt at /feedIn/excitation.
                                        TorriLorFactorConstantModeExcitation.Under -> ApiTorriLorFactorConstantModeExcitationV2.UnExt
                                        // Over becomes OvExt, while powerFactor is sent unchanged
                                        // in the second Replace entry.
                                        TorriLorFactorConstantModeExcitation.Over -> ApiTorriLorFactorConstantModeExcitationV2.OvExt
                                    }
                                ),
                                JsonPatchEntry(
                                    ApiJsonPatchOperation.Replace,
                                    "/feedIn/powerFactor",
                                    data.powerFactor
                                )
                            ),
                            plantId = "Plant:1",
                            topologyId = "IGULD:SELF"
                        )
                    },
                    mapper = SetMapper(0),
                    null
                ),
                pollTaskStatus = { taskId ->
                    modeService.getPlant(taskId.id, "Plant:1")
                },
                verifyTask = SetVerifier(0)
            ),
            getValues = api::getTorriLorFactorConstantModeProperties,
            resultMapper = SetResultMapper(0),
        )
}
