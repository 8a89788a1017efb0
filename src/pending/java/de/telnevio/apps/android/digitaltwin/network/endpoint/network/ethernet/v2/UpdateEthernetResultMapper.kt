/*
 * Turns an update response into a TaskStatusId so the task status can be queried later.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.ethernet.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

internal fun updateEthernetResultMapper(
    result: Resource<ApiTaskStatusIdResponse>
): Resource<TaskStatusId> {
    return result.map {
        // When taskIdOf finds no id, let skips the wrapper and the mapped value is null.
        taskIdOf(it)?.let { TaskStatusId(it) }
    }
}
