/*
 * Converts a fetched task-status response resource into a resource of TaskStatusId, keeping the id
 * that taskIdOf extracts.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

/**
 * Yields null when taskIdOf returns null; otherwise wraps the returned id in TaskStatusId.
 */
private fun ApiTaskStatusIdResponse.toStatusId(): TaskStatusId? =
  taskIdOf(this)?.let(::TaskStatusId)

/**
 * Map `Resource<ApiTaskStatusIdResponse>` to Resource<TaskStatusId>.
 */
internal fun mapTaskStatusIdResult(
  result: Resource<ApiTaskStatusIdResponse>
): Resource<TaskStatusId> =
  result.map { it.toStatusId() }
