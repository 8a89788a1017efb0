/*
 * Turns a Resource holding the task id response into a Resource holding a TaskStatusId, keeping
 * the Resource state and wrapping whatever id taskIdOf extracts.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

/**
 * If a Success body yields no id, the result becomes an Error holding only an
 * IllegalStateException. Loading, Empty and Error keep their state, with a missing or id-less
 * value becoming null. Error also keeps its reason and throwable.
 */
public fun mapTaskStatusIdResult(result: Resource<ApiTaskStatusIdResponse>): Resource<TaskStatusId> =
    when (result) {
        is Resource.Success ->
            result.value.taskIdOf()
                ?.let(::TaskStatusId)
                ?.let { Resource.Success(it) }
                ?: Resource.Error(throwable = IllegalStateException())
        is Resource.Loading ->
            Resource.Loading(result.value?.taskIdOf()?.let(::TaskStatusId))
        is Resource.Empty ->
            Resource.Empty(result.value?.taskIdOf()?.let(::TaskStatusId))
        is Resource.Error ->
            Resource.Error(
                reason = result.reason,
                throwable = result.throwable,
                value = result.value?.taskIdOf()?.let(::TaskStatusId)
            )
    }
