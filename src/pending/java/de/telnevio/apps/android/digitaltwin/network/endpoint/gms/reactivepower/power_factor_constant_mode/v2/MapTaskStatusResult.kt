/*
 * Maps a Resource of the raw task status into a Resource of TaskStatus through toTaskResult,
 * keeping the Resource state.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2

import app.apierror.Resource
import app.task.TaskStatus
import taskstatus.toTaskResult
import taskstatus2.ApiTaskStatus

/**
 * A Success whose status toTaskResult cannot convert becomes an Error holding only an
 * IllegalStateException. The other states carry the converted value, or null.
 */
public fun mapTaskStatusResult(result: Resource<ApiTaskStatus>): Resource<TaskStatus> = when (result) {
    is Resource.Success -> result.value.toTaskResult()?.let { Resource.Success(it) }
        ?: Resource.Error(throwable = IllegalStateException())
    is Resource.Loading -> Resource.Loading(result.value?.toTaskResult())
    is Resource.Empty -> Resource.Empty(result.value?.toTaskResult())
    is Resource.Error -> Resource.Error(
        reason = result.reason,
        throwable = result.throwable,
        value = result.value?.toTaskResult()
    )
}
