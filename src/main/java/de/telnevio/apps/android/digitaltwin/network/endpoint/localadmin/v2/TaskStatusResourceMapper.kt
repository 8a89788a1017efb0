/*
 * Converts a task-status-id response into a Resource of TaskStatusId and keeps the Resource state,
 * except that a success without a usable id becomes an error.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus2.ApiTaskStatusIdResponse
import taskstatus.taskIdOf

/**
 * A Success for which taskIdOf returns null becomes an Error with a new IllegalStateException and
 * no reason. Loading, Empty and Error keep their own fields and carry a null value when there is
 * none or it does not convert.
 */
internal fun Resource<ApiTaskStatusIdResponse>.taskStatusResourceMapper(): Resource<TaskStatusId?> =
    when (this) {
        is Resource.Success ->
            taskIdOf(value)?.let(::TaskStatusId)
                ?.let { Resource.Success(it) }
                ?: Resource.Error(throwable = IllegalStateException())

        is Resource.Loading -> Resource.Loading(value?.let(::taskIdOf)?.let(::TaskStatusId))

        is Resource.Empty -> Resource.Empty(value?.let(::taskIdOf)?.let(::TaskStatusId))

        is Resource.Error ->
            Resource.Error(
                reason = reason,
                value = value?.let(::taskIdOf)?.let(::TaskStatusId),
                throwable = throwable
            )
    }
