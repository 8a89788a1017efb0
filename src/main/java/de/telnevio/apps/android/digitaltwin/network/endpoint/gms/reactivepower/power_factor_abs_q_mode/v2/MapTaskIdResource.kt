package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

class MapTaskIdResource {
    /**
     * Loading, Empty and Error keep their state and carry a TaskStatusId only when a task id can
     * be read from their value.
     */
    operator fun invoke(r: Resource<ApiTaskStatusIdResponse>): Resource<TaskStatusId> {
        return when (r) {
            is Resource.Loading -> Resource.Loading(r.value?.taskIdOf()?.let { id -> TaskStatusId(id) })

            is Resource.Empty -> Resource.Empty(r.value?.taskIdOf()?.let { id -> TaskStatusId(id) })

            is Resource.Error -> Resource.Error(
                r.reason,
                r.throwable,
                r.value?.taskIdOf()?.let { id -> TaskStatusId(id) }
            )

            is Resource.Success -> {
                // A Success without a readable task id turns into an Error, so callers never poll
                // with an empty id.
                r.value.taskIdOf()?.let { id -> Resource.Success(TaskStatusId(id)) }
                    ?: Resource.Error(throwable = IllegalStateException())
            }
        }
    }
}
