/*
 * Extracts the task id from a patch response resource, so it can be passed to fetchTaskStatus as a
 * TaskStatusId.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

/**
 * taskIdOf may return null. On Success that becomes an IllegalStateException failure, and in the
 * other states the value is set to null. A found id is wrapped in TaskStatusId.
 */
internal fun Resource<ApiTaskStatusIdResponse>.mapTaskStatusIdResource(): Resource<TaskStatusId> = when (this) {
    is Resource.Success -> taskIdOf(value)
        ?.let { TaskStatusId(it) }
        ?.toSuccess()
        ?: IllegalStateException().toSdkFailure()
    is Resource.Loading -> Resource.Loading(
        value = value?.let { taskIdOf(it)?.let(::TaskStatusId) },
    )
    is Resource.Empty -> Resource.Empty(
        value = value?.let { taskIdOf(it)?.let(::TaskStatusId) },
    )
    is Resource.Error -> Resource.Error(
        reason = reason,
        value = value?.let { taskIdOf(it)?.let(::TaskStatusId) },
        throwable = throwable,
    )
}
