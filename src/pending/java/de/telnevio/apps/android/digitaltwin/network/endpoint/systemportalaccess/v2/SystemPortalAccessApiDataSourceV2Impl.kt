/*
 * Reads and switches the portal sync setting of the plant "Plant:1" through
 * PortalCommunicationApi. Reading runs the GET call through the inherited execute, and
 * mapPortalAccessApiGetResult converts each AppResult payload with ComposeStateMappers. Writing
 * sends a one-item JSON Patch and maps the reply to a TaskStatusId. It then hands that result to
 * verifyTaskStatus, along with a lambda that fetches the task status by id, and reduces the
 * outcome to Unit.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.systemportalaccess.v2

import api.portal.access.PortalAccessProperties
import client.ApiClient
import client.ApiConfig
import app.task.TaskStatusId
import compose.state.ComposeStateMappers
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.core.mapToUnit
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import kotlinx.coroutines.flow.Flow
import jsonpatch.JsonPatchItem
import portal.PortalAccessConfiguration
import portal.api.PortalCommunicationApi
import app.api7.TaskStatusApiService
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

/**
 * apiClient and apiConfig only feed the DigitalTwinApiDataSource superclass, which supplies
 * execute and verifyTaskStatus; the two services are kept for the calls below.
 */
class SystemPortalAccessApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val systemPortalAccessApiServiceV2: PortalCommunicationApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(
    apiClient,
    apiConfig,
) {

    /**
     * Every AppResult that execute produces for the GET call passes through
     * mapPortalAccessApiGetResult before it reaches the caller.
     */
    fun getPortalSync() = execute(
        apiFun = { systemPortalAccessApiServiceV2.getPortalAccessProperties("Plant:1") },
        mapper = ::mapPortalAccessApiGetResult,
        null,
    )

    /**
     * The result keeps its variant, and Error keeps its reason and throwable; only the payload is
     * converted. A null payload on Loading, Empty or Error stays null rather than turning into an
     * error.
     */
    private fun mapPortalAccessApiGetResult(apiResult: AppResult<PortalAccessProperties>): AppResult<PortalAccessConfiguration> =
        when (apiResult) {
            is AppResult.Success -> {
                val portalAccessConfig = with(ComposeStateMappers) {
                    apiResult.value.toBooleanUiState()
                }

                // A Success whose conversion yields null becomes an Error holding a bare
                // IllegalStateException, so a Success always carries a configuration.
                portalAccessConfig
                    ?.let { AppResult.Success(it) }
                    ?: AppResult.Error(throwable = IllegalStateException())
            }

            is AppResult.Loading -> AppResult.Loading(
                value = apiResult.value
                    ?.let { portalSyncValueApiModel ->
                        with(ComposeStateMappers) { portalSyncValueApiModel.toBooleanUiState() }
                    },
            )

            is AppResult.Empty -> AppResult.Empty(
                value = apiResult.value?.let { portalSyncValueApiModel ->
                    with(ComposeStateMappers) { portalSyncValueApiModel.toBooleanUiState() }
                },
            )

            is AppResult.Error -> AppResult.Error(
                reason = apiResult.reason,
                throwable = apiResult.throwable,
                value = apiResult.value
                    ?.let { portalSyncValueApiModel ->
                        with(ComposeStateMappers) { portalSyncValueApiModel.toBooleanUiState() }
                    },
            )
        }

    /**
     * Returns a flow of Unit results, so callers learn only whether the update and its task check
     * succeeded, not any payload.
     */
    fun setPortalSync(portalAccessEnabled: Boolean): Flow<AppResult<Unit>> {
        // A single replace operation on /isPortalSyncEnabled; for example, passing false yields
        // one item that replaces that path with false.
        val request = listOf(
            JsonPatchItem(
                operation = ApiJsonPatchOperation.Replace,
                path = "/isPortalSyncEnabled",
                value = portalAccessEnabled,
            ),
        )

        // The inner execute emits AppResult<TaskStatusId>, and taskStatusFun reads taskId from
        // that value for the status request. onResultFun then discards the task-status payload
        // with mapToUnit.
        return verifyTaskStatus(
            execute(
                apiFun = {
                    systemPortalAccessApiServiceV2.updatePortalAccessProperties(
                        plantId = "Plant:1",
                        jsonPatchItem = request,
                    )
                },
                mapper = { apiResult: AppResult<ApiTaskStatusIdResponse> ->
                    // Maps the response to a task status id; a success without an id becomes an error
                    when (apiResult) {
                        is AppResult.Success -> taskIdOf(apiResult.value)
                            ?.let { taskId -> TaskStatusId(taskId) }
                            ?.let { AppResult.Success(it) }
                            ?: AppResult.Error(throwable = IllegalStateException())

                        is AppResult.Loading -> AppResult.Loading(
                            value = apiResult.value
                                ?.let { taskIdOf(it) }
                                ?.let { taskId -> TaskStatusId(taskId) },
                        )

                        is AppResult.Empty -> AppResult.Empty(
                            value = apiResult.value
                                ?.let { taskIdOf(it) }
                                ?.let { taskId -> TaskStatusId(taskId) },
                        )

                        is AppResult.Error -> AppResult.Error(
                            reason = apiResult.reason,
                            throwable = apiResult.throwable,
                            value = apiResult.value
                                ?.let { taskIdOf(it) }
                                ?.let { taskId -> TaskStatusId(taskId) },
                        )
                    }
                },
                null,
            ),
            taskStatusFun = { modelSetSystemPropertyResponseDto ->
                taskStatusApiService.getTaskStatus(
                    taskId = modelSetSystemPropertyResponseDto.taskId,
                    plantId = "Plant:1",
                )
            },
            onResultFun = { it.mapToUnit() },
        )
    }
}
