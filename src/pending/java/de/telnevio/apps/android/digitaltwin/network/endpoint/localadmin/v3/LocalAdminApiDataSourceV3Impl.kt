/*
 * Gives version-3 local admin access for one component, both as a class and as top-level functions
 * that take the class instance and call its localAdminApiService and taskStatusApiService. The
 * class's setLocalAdmin nests a PUT mapped to a task id, a task-status fetch reduced to Unit, a
 * verify GET, and a final GET handed to requestAfter. Both reads end in mapResultState. The
 * top-level functions split a similar set of steps into separate call and mapper pieces sharing
 * the fixed plant identifier.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v3

import app.apierror.Resource
import app.apierror.mapToUnit
import auth.localadmin.LocalAdmin
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName
import app.localadmin.LocalAdminPropertiesV3
import app.localadmin.LocalAdminUserV3
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse
import client.ApiClient
import client.ApiConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import kotlinx.coroutines.flow.Flow
import api.localadmin2.FlowFactory
import api.localadmin2.LocalAdminPropertiesApi
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.apierror.ApiError
import app.api7.TaskStatusApiService

/**
 * Reads the properties through the localAdminApiService alias.
 */
suspend fun hasLocalAdminCall(dataSource: LocalAdminApiDataSourceV3Impl, componentId: ComponentId) =
    dataSource.localAdminApiService.getProperties("Plant:1", componentId.toWireName())

/**
 * run makes mapResultState execute on the given instance, so the Boolean mapping matches the
 * class's own.
 */
fun hasLocalAdminMapper(dataSource: LocalAdminApiDataSourceV3Impl, r: Resource<LocalAdminPropertiesV3>) =
    dataSource.run { mapResultState(r) }

/**
 * The LocalAdmin password goes into newPassword, and oldPassword and cultureName are copied as
 * they are, with a fixed userRole.
 */
suspend fun setLocalAdminCall(dataSource: LocalAdminApiDataSourceV3Impl, componentId: ComponentId, settings: LocalAdmin) =
    dataSource.localAdminApiService.putProperties("Plant:1", componentId.toWireName(), LocalAdminPropertiesV3(
        user= LocalAdminUserV3(username=settings.username, newPassword=settings.password, oldPassword=settings.oldPassword, cultureName=settings.cultureName),
        userRole=1))

// A success without a task id counts as an error
fun setLocalAdminMapper(r: Resource<ApiTaskStatusIdResponse>): Resource<TaskStatusId> =
    when(r) {
        is Resource.Success -> taskIdOf(r.value)?.let { Resource.Success(TaskStatusId(it)) } ?: Resource.Error(throwable=IllegalStateException())
        is Resource.Loading -> Resource.Loading( value=r.value?.let { taskIdOf(it) }?.let { TaskStatusId(it) } )
        is Resource.Empty -> Resource.Empty( value=r.value?.let { taskIdOf(it) }?.let { TaskStatusId(it) } )
        is Resource.Error -> Resource.Error(reason=r.reason, throwable=r.throwable, value=r.value?.let { taskIdOf(it) }?.let { TaskStatusId(it) } )
    }

/**
 * Issues the same GET as hasLocalAdminCall.
 */
suspend fun setLocalAdminVerifyCall(dataSource: LocalAdminApiDataSourceV3Impl, componentId: ComponentId) =
    dataSource.localAdminApiService.getProperties("Plant:1", componentId.toWireName())

fun setLocalAdminVerifyMapper(dataSource: LocalAdminApiDataSourceV3Impl, r: Resource<LocalAdminPropertiesV3>) =
    dataSource.run { mapResultState(r) }

/**
 * Looks up the task by the id held in the TaskStatusId, on the same fixed plant identifier.
 */
suspend fun setLocalAdminTaskStatus(dataSource: LocalAdminApiDataSourceV3Impl, taskStatusId: TaskStatusId) =
    dataSource.taskStatusApiService.fetchTaskStatus(taskId=taskStatusId.taskId, plantSystemId="Plant:1")

/**
 * Accepts a Resource of any payload type and drops the payload through mapToUnit.
 */
fun setLocalAdminResultMapper(r: Resource<*>) = r.mapToUnit()

/**
 * Also a FlowFactory of Resource<Boolean>, so both public methods return flows built from the
 * base-class helpers.
 */
class LocalAdminApiDataSourceV3Impl(apiClient: ApiClient?, apiConfig: ApiConfig?, val localAdminApiServiceV3: LocalAdminPropertiesApi, val taskStatusApiService: TaskStatusApiService) : DigitalTwinApiDataSource(apiClient, apiConfig), FlowFactory<Resource<Boolean>> {
    // The top-level calls above (from the other copy of this file) use the service by this name.
    val localAdminApiService: LocalAdminPropertiesApi get() = localAdminApiServiceV3

    // Sets the local admin, waits for the resulting task, then reloads the local admin state
    fun setLocalAdmin(localAdmin: LocalAdmin?, componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<Boolean>> {
        // The task-id mapper maps the payload through taskIdOf inside result.map. Unlike
        // setLocalAdminMapper, it has no branch that turns a missing id into an Error. The final
        // GET and mapResultState are given to requestAfter together with the nested task flow.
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

    // Wraps one properties GET in verifyTaskStatus, with mapResultState as its mapper and null as
    // the third argument.
    override fun hasLocalAdmin(componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<Boolean>> {
        return verifyTaskStatus(
            { localAdminApiServiceV3.getLocalAdminProperties("Plant:1", componentId.toWireName()) },
            { mapResultState(it) },
            null,
        )
    }

    // Example: Success with a user gives Success(true) and with a null user gives Success(false).
    // Loading and Empty drop any payload and become Loading(null) and Empty(null).
    fun mapResultState(resultState: Resource<LocalAdminPropertiesV3>): Resource<Boolean> {
        return when (resultState) {
            is Resource.Empty -> Resource.Empty(null)
            is Resource.Loading -> Resource.Loading(null)
            is Resource.Error -> when(resultState.reason) {
                // An Unauthorized answer is read as a local admin already existing, so it becomes
                // Success(true) rather than an error. Any other reason keeps its reason and
                // throwable.
                ApiError.Unauthorized -> Resource.Success(true)
                else -> Resource.Error(resultState.reason, resultState.throwable)
            }
            is Resource.Success -> {
                // Only the presence of user decides the Boolean, and the other properties fields
                // are ignored.
                Resource.Success(resultState.value.user != null)
            }
        }
    }
}
