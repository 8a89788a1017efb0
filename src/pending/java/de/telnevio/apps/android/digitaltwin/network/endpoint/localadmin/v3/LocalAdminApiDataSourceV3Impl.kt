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

/**
 * Same read as setLocalAdminVerifyCall, so an existence check and a post-write check see the same
 * state.
 */
suspend fun hasLocalAdminCall(dataSource: LocalAdminApiDataSourceV3Impl, componentId: ComponentId) =
    dataSource.localAdminApiService.getProperties("Plant:1", componentId.toWireName())

/**
 * Delegates to the data source's own mapping, so both mappers here give the same answer for the
 * same response.
 */
fun hasLocalAdminMapper(dataSource: LocalAdminApiDataSourceV3Impl, r: Resource<LocalAdminPropertiesV3>) =
    dataSource.run { mapResultState(r) }

/**
 * Always sends userRole 1. Old and new passwords both go in the same request.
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
 * Runs only after the task has finished, so a set user reflects the write.
 */
suspend fun setLocalAdminVerifyCall(dataSource: LocalAdminApiDataSourceV3Impl, componentId: ComponentId) =
    dataSource.localAdminApiService.getProperties("Plant:1", componentId.toWireName())

fun setLocalAdminVerifyMapper(dataSource: LocalAdminApiDataSourceV3Impl, r: Resource<LocalAdminPropertiesV3>) =
    dataSource.run { mapResultState(r) }

/**
 * The task is looked up under "Plant:1", the same id the PUT used.
 */
suspend fun setLocalAdminTaskStatus(dataSource: LocalAdminApiDataSourceV3Impl, taskStatusId: TaskStatusId) =
    dataSource.taskStatusApiService.fetchTaskStatus(taskId=taskStatusId.taskId, plantSystemId="Plant:1")

/**
 * Drops the task status payload, so callers learn only whether the task ended in success, loading,
 * empty or error.
 */
fun setLocalAdminResultMapper(r: Resource<*>) = r.mapToUnit()
