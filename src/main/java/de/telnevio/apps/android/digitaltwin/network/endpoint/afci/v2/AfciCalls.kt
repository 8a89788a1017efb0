package de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2

import app.api2.AfciPropertiesApi
import app.apierror.Resource
import app.task.TaskStatusId
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import jsonpatch.JsonPatchItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Response
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatus
import taskstatus2.ApiTaskStatusIdResponse

/** The plant every digital-twin request of the device names (the device's own plant). */
private const val PLANT = "Plant:1"

/** The AFCI properties of a component (by its wire name) of the device's plant. */
internal suspend fun AfciPropertiesApi.getAfciProperties(deviceId: String) = getAfciProperties(PLANT, deviceId)

/** Applies one JSON Patch operation to a component's AFCI properties; the device answers a task id. */
internal suspend fun AfciPropertiesApi.patchAfciProperties(deviceId: String, patch: JsonPatchItem) =
    updateAfciProperties(PLANT, deviceId, listOf(patch))

/**
 * Follows a write the device answered with a task id: polls the task's status (by the task's path,
 * [status]) until the device reports it finished, then hands the status to [transform]. A write
 * that failed, or answered no task id, ends with its error.
 */
internal fun <R> DigitalTwinApiDataSource.awaitTaskStatus(
    write: Flow<Resource<ApiTaskStatusIdResponse>>,
    status: suspend (String) -> Response<ApiTaskStatus>,
    transform: suspend (Resource<ApiTaskStatus>) -> Resource<R>,
): Flow<Resource<R>> = write.map { answer ->
    when (answer) {
        is Resource.Success -> taskIdOf(answer.value)?.let { Resource.Success(TaskStatusId(it)) }
            ?: Resource.Error(throwable = IllegalStateException("The device answered the write without a task id"))
        is Resource.Error -> Resource.Error(answer.reason, answer.throwable)
        is Resource.Loading -> Resource.Loading()
        is Resource.Empty -> Resource.Empty()
    }
}.verifyTaskStatus({ id -> status("api/dt/plants/$PLANT/task-status/${id.taskId}") }, transform)

/** After each success of [upstream], reads [request] once more and hands its answer to [transform]. */
internal fun <I, T, R> DigitalTwinApiDataSource.verifyWithSimpleRequest(
    upstream: Flow<Resource<I>>,
    request: suspend () -> Response<T>,
    transform: suspend (Resource<T>) -> Resource<R>,
): Flow<Resource<R>> = upstream.verifyWithSimpleRequest(request, transform)
