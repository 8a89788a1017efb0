/*
 * Looks up a task's status by id through the owning data source's task-status service, with the
 * fixed "Plant:1" argument.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import app.task.TaskStatusId

internal class SetPropertiesFetch (outerReceiver: DevicesApiDataSourceV2Impl) {


    suspend operator fun invoke(taskStatusId: TaskStatusId) = outer.taskStatusApiService.getTaskStatus(
        taskStatusId.taskId, "Plant:1"
    )

    private val outer = outerReceiver
}
