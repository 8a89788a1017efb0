/*
 * Converts a task-status id response resource into a TaskStatusId resource of the same state.
 * Loading, Empty and Error carry the id over when one can be extracted, and Error keeps its reason
 * and throwable.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskId
import taskstatus2.ApiTaskStatusIdResponse

internal class EnableScanningModeForDriversMapper {


	suspend operator fun invoke(input: Resource<ApiTaskStatusIdResponse>): Resource<TaskStatusId> {
		return when (input) {
			is Resource.Success -> {
				val taskId = input.value.taskId()?.let(::TaskStatusId)
				// A Success whose response yields no task id becomes an Error holding a bare
				// IllegalStateException.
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
