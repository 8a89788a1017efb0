/*
 * Fetches the status of a configuration task from the task-status service, using the id from the
 * PATCH response and the fixed device string shared with the request functions.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus2.ApiTaskStatusIdResponse

suspend fun WifiApiDataSourceV2Impl.pollSetWifiConfigurationTask(
    taskId: TaskStatusId
): Resource<ApiTaskStatusIdResponse> =
    taskStatusApiService.getTaskStatus(taskId.taskId, "Plant:1")
