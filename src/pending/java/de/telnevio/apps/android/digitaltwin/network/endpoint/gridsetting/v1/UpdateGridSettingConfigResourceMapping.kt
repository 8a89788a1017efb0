/*
 * Wraps the id that taskIdOf extracts from the update response in a TaskStatusId; a null response
 * or a null id yields null.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.apierror.Resource
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

internal fun Resource<ApiTaskStatusIdResponse?>.mapUpdateGridSettingConfigResource() = map { response ->
    response?.taskIdOf()?.let { id ->
        TaskStatusId(taskId = id)
    }
}
