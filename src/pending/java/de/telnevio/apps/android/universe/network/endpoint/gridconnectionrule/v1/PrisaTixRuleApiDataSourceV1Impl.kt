package de.telnevio.apps.android.universe.network.endpoint.gridconnectionrule.v1

import prisatix.PrisaTixRuleApi
import prisatix.PrisaTixRuleRemoteApi
import prisatix.SetIdMapper
import prisatix.SetIdVerifier
import prisatix.SetIdResultMapper
import prisatix.ConfigurationMapper
import gridconnectiondata.PrisaTixRuleConfiguration
import gridconnectiondata.PrisaTixRuleSelection
import jsonpatch.JsonPatchItem as JsonPatchEntry
import plantservice.PlantApi
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import errors.ErrorManager
import kotlinx.coroutines.flow.Flow as c_2

import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation

/**
 * Reads and sets the selected grid connection rule, always for the fixed plant "Plant:1". A set
 * replaces /selectedPrisaTixRule and polls the resulting task through the plant service.
 * Only after that does it reread the configuration, so the result is read back rather than echoed
 * from the request. A None selection is sent as the literal string "None", not as an empty value.
 */
internal class PrisaTixRuleApiDataSourceV1Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val api: PrisaTixRuleRemoteApi,
    private val plantService: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager), PrisaTixRuleApi {
    // Patches the selected rule, waits for the resulting task, then reloads the configuration.
    override fun setPrisaTixRuleId(
        selection: PrisaTixRuleSelection
    ): c_2<AppResult<PrisaTixRuleConfiguration>> = reloadAfterTask(
            verifyWith(
                syncRemote = executeSyncRemotely(
                    apiCall = {
                        api.patchPrisaTixRule(
                            listOf(
                                JsonPatchEntry(
                                    ApiJsonPatchOperation.Replace,
                                    path = "/selectedPrisaTixRule",
                                    value = when (selection) {
                                                is PrisaTixRuleSelection.Selected -> selection.id
                                                is PrisaTixRuleSelection.None     -> "None"
                                            }
                                )
                            ),
                            plantId = "Plant:1"
                        )
                    },
                    mapper = SetIdMapper(),
                    null
                ),
                pollTaskStatus = { taskId ->
                    plantService.getPlant(taskId.id, "Plant:1")
                },
                verifyTask = SetIdVerifier()
            ),
            getValues = { api.getPrisaTixRule(plantId = "Plant:1") },
            resultMapper = SetIdResultMapper()
        )

    /**
     * This is a plain read with no task. The same request reloads the configuration after a set.
     */
    override fun getPrisaTixRuleConfiguration(): c_2<AppResult<PrisaTixRuleConfiguration>> =
        executeSyncRemotely(
            apiCall = { api.getPrisaTixRule(plantId = "Plant:1") },
            mapper = ConfigurationMapper(),
            null
        )
}
