package de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2

import app.apierror.Resource
import app.task.TaskStatusId
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import taskstatus2.ApiTaskStatus

/** Follows the device task of a write ([write] answers its id) until it is finished; see DigitalTwinApiDataSource.verifyTaskStatus. */
internal fun <R> DigitalTwinApiDataSource.verifyTaskStatus(
    write: Flow<Resource<TaskStatusId>>,
    statusRequest: suspend (TaskStatusId) -> Response<ApiTaskStatus>,
    transform: suspend (Resource<ApiTaskStatus>) -> Resource<R>,
): Flow<Resource<R>> = write.verifyTaskStatus(statusRequest, transform)

/** After each success of [upstream] (a finished task), reads [request] once more and hands its answer to [transform]. */
internal fun <I, T, R> DigitalTwinApiDataSource.retrieveAfterTaskCompleted(
    upstream: Flow<Resource<I>>,
    request: suspend () -> Response<T>,
    transform: suspend (Resource<T>) -> Resource<R>,
): Flow<Resource<R>> = upstream.verifyWithSimpleRequest(request, transform)
