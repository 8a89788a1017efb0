/*
 * Turns a Resource holding an ApiTaskStatusIdResponse into a Resource holding a TaskStatusId,
 * keeping the same state. Only Success must yield an id. Loading, Empty and Error pass through,
 * with an id taken from any value they carry.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

fun mapSetWifiConfigurationResult(
    resource: Resource<ApiTaskStatusIdResponse>,
): Resource<TaskStatusId> =
    when (resource) {
        is Resource.Success -> {
            // taskIdOf can return null. The id is wrapped in TaskStatusId only when one is
            // present.
            val mapped = resource.value.taskIdOf()?.let(::TaskStatusId)
            if (mapped != null) {
                Resource.Success(mapped)
            } else {
                // A Success with no task id becomes an Error carrying only an
                // IllegalStateException, so callers never see an empty Success.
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
