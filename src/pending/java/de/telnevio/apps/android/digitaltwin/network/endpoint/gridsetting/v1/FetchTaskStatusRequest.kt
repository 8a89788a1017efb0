/*
 * Queries task status by the task id taken from value, passing "Plant:1" as the device id.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.task.TaskStatusId

suspend fun GridSettingApiDataSourceV1Impl.fetchTaskStatusRequest(value: TaskStatusId) = taskStatusApiService.getTaskStatus(
    taskId = value.taskId,
    deviceId = "Plant:1",
)
