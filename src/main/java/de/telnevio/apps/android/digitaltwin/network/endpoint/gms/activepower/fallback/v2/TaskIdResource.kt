/*
 * Turns a task-id response resource into a TaskStatusId resource by wrapping the id that taskIdOf
 * extracts.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse
import apierror.mapDataNotNull

/**
 * The receiver may be null. A null id from taskIdOf yields null instead of a TaskStatusId.
 */
private fun ApiTaskStatusIdResponse?.toTaskStatusIdOrNull(): TaskStatusId? =
    taskIdOf()?.let(::TaskStatusId)

internal fun Resource<ApiTaskStatusIdResponse>.toTaskStatusIdResource(): Resource<TaskStatusId> =
    mapDataNotNull { it.toTaskStatusIdOrNull() }
