/*
 * Turns the Resource from an update call into a Resource of TaskStatusId, keeping its state. A
 * carried value is read with taskIdOf and is wrapped in TaskStatusId only when that yields an id.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

class MapTaskIdResource {
    operator fun invoke(resource: Resource<ApiTaskStatusIdResponse>): Resource<TaskStatusId> {
        return when (resource) {
            is Resource.Loading -> Resource.Loading(resource.value?.taskIdOf()?.let { id -> TaskStatusId(id) })

            is Resource.Empty -> Resource.Empty(resource.value?.taskIdOf()?.let { id -> TaskStatusId(id) })

            is Resource.Error -> Resource.Error(
                resource.reason,
                resource.throwable,
                resource.value?.taskIdOf()?.let { id -> TaskStatusId(id) }
            )

            is Resource.Success -> {
                // If taskIdOf yields null, Success is downgraded to an Error with an
                // IllegalStateException, so this mapper never returns Success without a task id.
                resource.value.taskIdOf()?.let { id -> Resource.Success(TaskStatusId(id)) }
                    ?: Resource.Error(throwable = IllegalStateException())
            }
        }
    }
}
