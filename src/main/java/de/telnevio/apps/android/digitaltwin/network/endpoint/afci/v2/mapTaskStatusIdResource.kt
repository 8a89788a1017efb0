/*
 * Converts a resource of an API task-status response into a resource of TaskStatusId, keeping its
 * state and any error reason and throwable.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

/**
 * Maps the api [ApiTaskStatusIdResponse] model to a [TaskStatusId] model.
 */
internal fun Resource<ApiTaskStatusIdResponse>.mapTaskStatusIdResource(): Resource<Any?> {
    // A success from which no task id can be taken becomes an Error with a null value and an
    // IllegalStateException.
    return when (this) {
        is Resource.Success -> Resource.Success(taskIdOf(value)?.let { TaskStatusId(it) } ?: return Resource.Error(
            value = null,
            throwable = IllegalStateException()
        ))
        is Resource.Loading -> {
            // Other states map their optional value the same way, and a missing value or id gives
            // null.
            Resource.Loading(value?.let { taskIdOf(it) }?.let { TaskStatusId(it) })
        }
        is Resource.Empty -> {
            Resource.Empty(value?.let { taskIdOf(it) }?.let { TaskStatusId(it) })
        }
        is Resource.Error -> {
            Resource.Error(
                reason = reason,
                value = value?.let { taskIdOf(it) }?.let { TaskStatusId(it) },
                throwable = throwable
            )
        }
    }
}
