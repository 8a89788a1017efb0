/*
 * Looks up a task's status by its task id, always under the same fixed plant id.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import app.task.TaskStatusId

internal suspend fun GmsGarvaVoApiDataSourceV2Impl.fetchTaskStatus(taskStatusId: TaskStatusId) =
    taskStatusApiService.getTaskStatus(taskId = taskStatusId.taskId, plantId = "Plant:1")
