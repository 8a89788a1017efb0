/*
 * Converts a task-status id response resource into a TaskStatusId resource of the same state,
 * extracting the id with taskId(). Loading, Empty and Error carry the id over when it can be
 * extracted and otherwise carry null, and Error keeps its reason and throwable.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskId
import taskstatus2.ApiTaskStatusIdResponse

internal class SetPropertiesStatusMapper {


    suspend operator fun invoke(input: Resource<ApiTaskStatusIdResponse>): Resource<TaskStatusId> {
        return when (input) {
            is Resource.Success -> {
                val taskId = input.value.taskId()?.let(::TaskStatusId)
                // A Success with no extractable task id becomes an Error holding a new
                // IllegalStateException, so any Success returned here always has an id.
                if (taskId != null) Resource.Success(taskId)
                else Resource.Error(
                    throwable = IllegalStateException(),
                )
            }

            is Resource.Loading -> {
                Resource.Loading(
                    input.value?.taskId()?.let(::TaskStatusId),
                )
            }

            is Resource.Empty -> {
                Resource.Empty(
                    input.value?.taskId()?.let(::TaskStatusId),
                )
            }

            is Resource.Error -> {
                Resource.Error(
                    reason = input.reason,
                    throwable = input.throwable,
                    value = input.value?.taskId()?.let(::TaskStatusId),
                )
            }
        }
    }
}
