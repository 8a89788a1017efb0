/*
 * Polls the task created by a set-local-admin call.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v2

import app.task.TaskStatusId

/**
 * It sends the task id from taskStatusId together with the fixed "Plant:1" argument.
 */
internal suspend fun LocalAdminApiDataSourceV2Impl.setLocalAdminTaskStatusRequest(
    taskStatusId: TaskStatusId
) = taskStatusApiService.getTaskStatus(taskStatusId.taskId, "Plant:1")
