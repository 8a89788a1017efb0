package de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v3

import auth.localadmin.LocalAdmin
import client.ApiClient
import client.ApiConfig
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import kotlinx.coroutines.flow.Flow
import api.localadmin2.FlowFactory
import api.localadmin2.LocalAdminPropertiesApi
import app.localadmin.LocalAdminPropertiesV3
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.apierror.ApiError
import app.apierror.Resource
import app.apierror.mapToUnit
import app.task.TaskStatusId
import taskstatus.taskIdOf
import app.api7.TaskStatusApiService

/**
 * Data source for the local admin endpoints; every request targets the device id "Plant:1" and
 * sends the component id in its wire-name form.
 */
internal class LocalAdminApiDataSourceV3Impl(apiClient: ApiClient?, apiConfig: ApiConfig?, val localAdminApiServiceV3: LocalAdminPropertiesApi, val taskStatusApiService: TaskStatusApiService) : DigitalTwinApiDataSource(apiClient, apiConfig), FlowFactory<Resource<Boolean>> {
    // Sets the local admin, waits for the resulting task, then reloads the local admin state
    fun setLocalAdmin(localAdmin: LocalAdmin?, componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<Boolean>> {
        // Order matters: the set call must return a task id, that task is polled, and only then
        // are the local admin properties fetched again so the result reflects the new state.
        return requestAfter(
            verifyWithSimpleRequest(
                verifyTaskStatus(
                    { localAdminApiServiceV3.setLocalAdmin("Plant:1", componentId.toWireName(), localAdmin) },
                    { result -> result.map { taskIdOf(it)?.let { TaskStatusId(it) } } },
                    null,
                ),
                { statusId -> taskStatusApiService.getTaskStatusId(statusId.taskId, "Plant:1") },
                { result -> result.mapToUnit() },
            ),
            { localAdminApiServiceV3.getLocalAdminProperties("Plant:1", componentId.toWireName()) },
            { mapResultState(it) },
        )
    }

    /**
     * Reads the local admin properties once and reports whether a local admin exists.
     */
    override fun hasLocalAdmin(componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<Boolean>> {
        return verifyTaskStatus(
            { localAdminApiServiceV3.getLocalAdminProperties("Plant:1", componentId.toWireName()) },
            { mapResultState(it) },
            null,
        )
    }

    private fun mapResultState(resultState: Resource<LocalAdminPropertiesV3>): Resource<Boolean> {
        return when (resultState) {
            is Resource.Empty -> Resource.Empty(null)
            is Resource.Loading -> Resource.Loading(null)
            is Resource.Error -> when(resultState.reason) {
                // An Unauthorized reply is reported as Success(true), so a locked endpoint counts
                // as having a local admin rather than as a failure.
                ApiError.Unauthorized -> Resource.Success(true)
                else -> Resource.Error(resultState.reason, resultState.throwable)
            }
            is Resource.Success -> {
                // True only when the properties carry a non-null user; an empty user means no
                // local admin is set.
                Resource.Success(resultState.value.user != null)
            }
        }
    }
}
