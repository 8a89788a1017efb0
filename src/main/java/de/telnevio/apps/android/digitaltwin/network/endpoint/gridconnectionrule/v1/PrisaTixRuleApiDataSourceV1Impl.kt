/*
 * Reads and changes the selected rule of one plant through a remote rule API, turning the API's
 * rule properties into a PrisaTixRuleConfiguration with toSettings. Every call uses the fixed
 * plant id "Plant:1". Reading is one GET run through the base class's execute. Writing is a chain:
 * a JSON patch request, then task-status checks keyed by the task id that the patch returns, then
 * a fresh GET whose result becomes the emitted configuration.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridconnectionrule.v1

import client.ApiClient
import client.ApiConfig
import app.api3.PrisaTixRuleApi
import app.api3.PrisaTixRuleEndpoint
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2.map
import apierror.mapDataNotNull as mapNotNullOrError
import app.apierror.mapToUnit
import app.prisatix.api.ApiPrisaTixRulePropertiesV1 as ApiPrisaTixRuleProperties
import app.mapping.options.toSettings
import app.dalromex.PrisaTixRule
import app.dalromex.PrisaTixRuleConfiguration
import jsonpatch.JsonPatchItem
import app.task.TaskStatusId
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import kotlinx.coroutines.flow.Flow
import app.api7.TaskStatusApiService
import taskstatus.taskIdOf

/**
 * apiClient and apiConfig go only to DigitalTwinApiDataSource, while the two services are called
 * directly by the methods below.
 */
class PrisaTixRuleApiDataSourceV1Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val prisaTixRuleApiServiceV1: PrisaTixRuleApi,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig), PrisaTixRuleEndpoint {

    /**
     * The GET result is mapped straight to settings with no extra response mapping, so the flow
     * carries whatever Resource state execute produces.
     */
    override fun getPrisaTixRuleConfiguration(): Flow<Resource<PrisaTixRuleConfiguration>> =
        execute(
            request = {
                prisaTixRuleApiServiceV1.getPrisaTixRule(
                    plantId = "Plant:1",
                )
            },
            transform = { resource -> resource.map(ApiPrisaTixRuleProperties::toSettings) },
            mapResponse = null
        )

    /**
     * Unlike the getter, this is not an override of PrisaTixRuleEndpoint. PrisaTixRule.None is
     * sent as the literal text "None", so Value("None") and None produce the same patch, replacing
     * /selectedPrisaTixRule with "None". The status result is reduced to Unit, and the returned
     * configuration comes only from the follow-up GET in onCompleted, not from the patch response.
     */
    fun setPrisaTixRuleId(prisaTixRule: PrisaTixRule): Flow<Resource<PrisaTixRuleConfiguration>> =
        verifyWithSimpleRequest(
            request = awaitTaskCompletion(
                request = execute(
                    request = {
                        val value = when (prisaTixRule) {
                            is PrisaTixRule.None -> "None"
                            is PrisaTixRule.Value -> prisaTixRule.tagName
                        }
                        prisaTixRuleApiServiceV1.updatePrisaTixRule(
                            plantId = "Plant:1",
                            params = listOf(
                                JsonPatchItem(
                                    value = value,
                                    path = "/selectedPrisaTixRule",
                                    operation = ApiJsonPatchOperation.Replace
                                )
                            )
                        )
                    },
                    // A response without a task id is turned into an error
                    transform = { resource ->
                        resource.mapNotNullOrError { response ->
                            response.taskIdOf()?.let { TaskStatusId(it) }
                        }
                    },
                    mapResponse = null
                ),
                statusCheckCall = { taskStatusId ->
                    taskStatusApiService.getTaskStatus(taskStatusId.taskId, "Plant:1")
                },
                mapResponse = { resource -> resource.mapToUnit() }
            ),
            onCompleted = {
                prisaTixRuleApiServiceV1.getPrisaTixRule(
                    plantId = "Plant:1",
                )
            },
            mapData = { resource -> resource.map(ApiPrisaTixRuleProperties::toSettings) }
        )
}
