/*
 * Asks the task-status service for the state of the scan task, given the id returned by the
 * scanning PATCH and the fixed device string.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus2.ApiTaskStatusIdResponse

suspend fun WifiApiDataSourceV2Impl.pollSetWifiScanningTask(
    taskId: TaskStatusId
): Resource<ApiTaskStatusIdResponse> =
    taskStatusApiService.getTaskStatus(taskId.taskId, "Plant:1")
