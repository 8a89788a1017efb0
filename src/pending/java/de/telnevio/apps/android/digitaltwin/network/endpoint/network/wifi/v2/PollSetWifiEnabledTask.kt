/*
 * Queries the task-status service for the task created by the enable-wifi PATCH, passing its id
 * and the fixed device string.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus2.ApiTaskStatusIdResponse

suspend fun WifiApiDataSourceV2Impl.pollSetWifiEnabledTask(
    taskId: TaskStatusId
): Resource<ApiTaskStatusIdResponse> =
    taskStatusApiService.getTaskStatus(taskId.taskId, "Plant:1")
