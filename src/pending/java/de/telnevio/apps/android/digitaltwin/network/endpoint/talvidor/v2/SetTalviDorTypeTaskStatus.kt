package de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2

import app.task.TaskStatusId

/** Fetch task status by [taskStatusId]. */
internal suspend fun TalviDorApiDataSourceV2Impl.fetchTaskStatus(taskStatusId: TaskStatusId) =
  taskStatusApiService.getTaskStatus(taskStatusId.taskId, "Plant:1")
