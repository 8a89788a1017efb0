/*
 * Asks the status service for a task's status, passing its id before the plant "Plant:1".
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2

import app.task.TaskStatusId

internal suspend fun AfciApiDataSourceV2Impl.fetchTaskStatus(
    taskId: TaskStatusId
) = taskStatusApiService.getTaskStatus(taskId.taskId, "Plant:1")
