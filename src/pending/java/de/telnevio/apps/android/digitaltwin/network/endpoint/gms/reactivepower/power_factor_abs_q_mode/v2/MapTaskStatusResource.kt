/*
 * Maps a Resource of the API task status to a domain TaskStatus with toTaskResult. Loading, Empty
 * and Error states keep their reason, throwable and value.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import app.apierror.Resource
import app.task.TaskStatus
import taskstatus.toTaskResult
import taskstatus2.ApiTaskStatus

class MapTaskStatusResource {
    operator fun invoke(r: Resource<ApiTaskStatus>): Resource<TaskStatus> {
        return when (r) {
            is Resource.Loading -> Resource.Loading(r.value?.toTaskResult())

            is Resource.Empty -> Resource.Empty(r.value?.toTaskResult())

            is Resource.Error -> Resource.Error(reason = r.reason, value = r.value?.toTaskResult(), throwable = r.throwable)

            is Resource.Success -> {
                // A null result from toTaskResult turns Success into an Error with an
                // IllegalStateException.
                r.value.toTaskResult()?.let { Resource.Success(it) }
                    ?: Resource.Error(throwable = IllegalStateException())
            }
        }
    }
}
