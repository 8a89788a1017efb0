/*
 * Pulls the task id out of a task status id response and wraps it in TaskStatusId; when taskIdOf
 * gives null, the mapping lambda returns null.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import apierror.mapDataNotNull
import taskstatus2.ApiTaskStatusIdResponse

class MapTaskIdResult {
	operator fun invoke(resource: Resource<ApiTaskStatusIdResponse>) = resource.mapDataNotNull { it.taskIdOf()?.let { id -> TaskStatusId(id) } }
}
