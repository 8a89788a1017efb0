package de.telnevio.apps.android.digitaltwin.network.endpoint.gridconnectionrule.v1

import app.apierror.Resource
import app.task.TaskStatusId
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import taskstatus2.ApiTaskStatus

/** Polls the task the write [request] started ([statusCheckCall]) until the device reports it finished; [mapResponse] maps its status. */
internal fun <R> DigitalTwinApiDataSource.awaitTaskCompletion(
    request: Flow<Resource<TaskStatusId>>,
    statusCheckCall: suspend (TaskStatusId) -> Response<ApiTaskStatus>,
    mapResponse: suspend (Resource<ApiTaskStatus>) -> Resource<R>,
): Flow<Resource<R>> = with(this) { request.verifyTaskStatus(statusCheckCall, mapResponse) }

/** After each success of [request], reads [onCompleted] once more and hands its answer to [mapData]. */
internal fun <I, T, R> DigitalTwinApiDataSource.verifyWithSimpleRequest(
    request: Flow<Resource<I>>,
    onCompleted: suspend () -> Response<T>,
    mapData: suspend (Resource<T>) -> Resource<R>,
): Flow<Resource<R>> = with(this) { request.verifyWithSimpleRequest(onCompleted, mapData) }
