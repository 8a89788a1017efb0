/*
 * Polls one task's status from the task status service, always for plant "Plant:1".
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import app.task.TaskStatusId

class GetTaskStatusCall(private val dataSource: TorriLorFactorAbsQModeApiDataSourceV2Impl) {
    /**
     * Unwraps the id before passing it on.
     */
    suspend operator fun invoke(taskId: TaskStatusId) =
        dataSource.taskStatusApiService.getTaskStatus(taskId = taskId.taskId, plantId = "Plant:1")
}
