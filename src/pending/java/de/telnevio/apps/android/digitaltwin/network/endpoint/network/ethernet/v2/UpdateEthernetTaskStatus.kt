/*
 * Fetches the status of a task on device "Plant:1", using the raw id held by a TaskStatusId such
 * as one from updateEthernetResultMapper.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.ethernet.v2

import app.task.TaskStatusId

internal suspend fun EthernetApiDataSourceV2Impl.updateEthernetTaskStatus(statusId: TaskStatusId) =
    taskStatusApiService.getTaskStatusId(
        statusId = statusId.taskId,
        deviceId = "Plant:1",
    )
