/*
 * Looks up the status of one task by the taskId held in a TaskStatusId, always under plant
 * "Plant:1".
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import app.task.TaskStatusId

class FetchTaskStatus(private val dataSource: GmsReactivePowerMetaApiDataSourceV2Impl) {
	suspend operator fun invoke(statusId: TaskStatusId) =
		dataSource.taskStatusApiService.getTaskStatus(taskId = statusId.taskId, plantId = "Plant:1")
}
