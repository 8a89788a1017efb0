/*
 * Queries the status of the write task named by the TaskStatusId from mapTaskStatusIdResponse.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import app.task.TaskStatusId
import retrofit2.Response
import taskstatus2.ApiTaskStatus

/**
 * Goes through taskStatusApiService, not gmsGarvaVoApiService.
 */
internal suspend fun setGmsGarvaVoDataStep3(
    gmsGarvaVoApiDataSource: GmsGarvaVoApiDataSourceV3Impl,
    taskStatusId: TaskStatusId,
): Response<ApiTaskStatus> = gmsGarvaVoApiDataSource
    .taskStatusApiService
    .getTaskStatus(
        taskId = taskStatusId.taskId,
        plantId = "Plant:1",
    )
