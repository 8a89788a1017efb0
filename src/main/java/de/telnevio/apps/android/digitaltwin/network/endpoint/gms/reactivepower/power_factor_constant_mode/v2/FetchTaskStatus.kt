/*
 * Asks the task status service for one task's status, sending the task id held in the TaskStatusId
 * together with the fixed plant id "Plant:1".
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2

import retrofit2.Response
import app.task.TaskStatusId
import taskstatus2.ApiTaskStatus
import app.api7.TaskStatusApiService

public suspend fun fetchTaskStatus(
    taskStatusApiService: TaskStatusApiService,
    taskStatusId: TaskStatusId
): Response<ApiTaskStatus> = run {
    taskStatusApiService.getTaskStatus(
        taskId = taskStatusId.taskId,
        plantId = "Plant:1"
    )
}
