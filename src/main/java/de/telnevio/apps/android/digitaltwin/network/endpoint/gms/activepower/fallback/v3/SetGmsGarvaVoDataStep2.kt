/*
 * Extracts the task id from the response to a property write, giving the TaskStatusId that
 * setGmsGarvaVoDataStep3 needs to query progress.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import app.apierror.Resource
import apierror.mapDataNotNull
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

// A success without a task id becomes an error.
internal fun Resource<ApiTaskStatusIdResponse>.mapTaskStatusIdResponse(): Resource<TaskStatusId> {
    return mapDataNotNull { taskIdResponse ->
        taskIdResponse.taskIdOf()?.let { TaskStatusId(it) }
    }
}
