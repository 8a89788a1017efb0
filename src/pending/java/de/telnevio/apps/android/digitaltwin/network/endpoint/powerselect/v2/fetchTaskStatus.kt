/*
 * Looks up a task's state by its id, sending the raw TaskStatusId value together with the fixed
 * grid literal.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus2.ApiTaskStatus

internal suspend fun PowerSelectApiDataSourceV2Impl.fetchTaskStatus(
    taskId: TaskStatusId,
): Resource<ApiTaskStatus> = taskStatusApiService.getTaskStatus(
    taskId = taskId.value,
    gridId = "Plant:1",
)
