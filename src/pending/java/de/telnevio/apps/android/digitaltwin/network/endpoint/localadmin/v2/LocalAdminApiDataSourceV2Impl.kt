/*
 * Writes the local admin credentials for one component through the version-2 API and reports
 * whether a local admin exists. Writing nests three steps: a PUT whose response becomes a task id,
 * a task-status fetch keyed by that id, and a GET of the properties. That GET is reduced to a
 * Boolean by the same mapping hasLocalAdmin uses. Every call uses the same fixed plant identifier.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v2

import app.apierror.ApiError
import app.apierror.Resource
import app.apierror.mapToUnit
import auth.localadmin.LocalAdmin
import client.ApiClient
import client.ApiConfig
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import localadmin.LocalAdminApiV2
import localadmin.LocalAdminDataSource
import api.localadmin.ApiLocalAdminPropertiesV2
import localadminapi.ApiLocalAdminUserV2
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse
import app.api7.TaskStatusApiService

/**
 * Both services are public properties. The client and config are only handed to
 * DigitalTwinApiDataSource, whose request helpers the methods below use.
 */
class LocalAdminApiDataSourceV2Impl(
    apiClient: ApiClient, apiConfig: ApiConfig, val localAdminApiServiceV2: LocalAdminApiV2,
    val taskStatusApiService: TaskStatusApiService
) : LocalAdminDataSource,
    DigitalTwinApiDataSource(
        apiClient = apiClient,
        apiConfig = apiConfig
    ) {
    /**
     * The LocalAdmin password goes into newPassword, with a fixed userRole. The resultMapper keeps
     * Loading, Empty and Error but swaps their payload for a TaskStatusId, or null when taskIdOf
     * finds none. The task status is reduced to Unit, and the verify GET goes through mapState.
     */
    fun setLocalAdmin(settings: LocalAdmin, componentId: ComponentId) = verifyWithSimpleRequest(
        verifyTaskStatus(
            simpleRequest(
                getRequest = {
                    localAdminApiServiceV2.putProperties(
                        "Plant:1", componentId.toWireName(), ApiLocalAdminPropertiesV2(
                            user = ApiLocalAdminUserV2(
                                username = settings.username,
                                newPassword = settings.password,
                                oldPassword = settings.oldPassword,
                                cultureName = settings.cultureName
                            ), userRole = 1
                        )
                    )
                }, resultMapper = { r: Resource<ApiTaskStatusIdResponse> ->
                    // A success without a task id counts as an error
                    when (r) {
                        is Resource.Success -> taskIdOf(r.value)?.let { Resource.Success(TaskStatusId(it)) }
                            ?: Resource.Error(throwable = IllegalStateException())
                        is Resource.Loading -> Resource.Loading(value = r.value?.let { taskIdOf(it) }?.let { TaskStatusId(it) })
                        is Resource.Empty -> Resource.Empty(value = r.value?.let { taskIdOf(it) }?.let { TaskStatusId(it) })
                        is Resource.Error -> Resource.Error(
                            reason = r.reason, throwable = r.throwable,
                            value = r.value?.let { taskIdOf(it) }?.let { TaskStatusId(it) }
                        )
                    }
                }, null
            ), getTaskStatus = {
                taskStatusApiService.fetchTaskStatus(
                    taskId = it.taskId, plantSystemId = "Plant:1"
                )
            }, taskStatusMapper = { it.mapToUnit() }
        ), getVerifyRequest = { localAdminApiServiceV2.getProperties("Plant:1", componentId.toWireName()) },
        resultMapperVerify = { mapState(it) })

    /**
     * A single GET mapped by mapState. A body with a user gives Success(true) and a null user
     * gives Success(false). Loading and Empty lose any payload, and other errors keep their reason
     * and throwable.
     */
    override fun hasLocalAdmin(componentId: ComponentId) = simpleRequest(
        getRequest = { localAdminApiServiceV2.getProperties("Plant:1", componentId.toWireName()) },
        resultMapper = { mapState(it) }, null
    )

    // An unauthorized answer counts as an existing local admin
    private fun mapState(
        r: Resource<ApiLocalAdminPropertiesV2>
    ): Resource<Boolean> = when (r) {
        is Resource.Empty -> Resource.Empty(null)
        is Resource.Loading -> Resource.Loading(null)
        is Resource.Error -> if (r.reason == ApiError.Unauthorized) Resource.Success(true) else Resource.Error(
            r.reason, r.throwable
        )
        is Resource.Success -> Resource.Success(r.value.user != null)
    }
}
