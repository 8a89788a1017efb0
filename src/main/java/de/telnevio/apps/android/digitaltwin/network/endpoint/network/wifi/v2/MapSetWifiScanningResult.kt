/*
 * Converts the scanning request's response Resource into a Resource<TaskStatusId> and keeps its
 * state. Success must hold an extractable id. Loading, Empty and Error carry any id found in their
 * optional value, or null.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

fun mapSetWifiScanningResult(
    resource: Resource<ApiTaskStatusIdResponse>,
): Resource<TaskStatusId> =
    when (resource) {
        is Resource.Success -> {
            // The id is wrapped only if taskIdOf finds one, which decides the branch below.
            val mapped = resource.value.taskIdOf()?.let(::TaskStatusId)
            if (mapped != null) {
                Resource.Success(mapped)
            } else {
                // No id in a successful response yields an Error whose only content is an
                // IllegalStateException.
                Resource.Error(throwable = IllegalStateException())
            }
        }
        is Resource.Loading ->
            Resource.Loading(value = resource.value?.taskIdOf()?.let(::TaskStatusId))
        is Resource.Empty ->
            Resource.Empty(value = resource.value?.taskIdOf()?.let(::TaskStatusId))
        is Resource.Error ->
            Resource.Error(
                reason = resource.reason,
                value = resource.value?.taskIdOf()?.let(::TaskStatusId),
                throwable = resource.throwable,
            )
    }
