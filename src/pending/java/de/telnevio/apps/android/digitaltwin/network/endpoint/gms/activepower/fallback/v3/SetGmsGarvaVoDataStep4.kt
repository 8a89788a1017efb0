package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import app.apierror.Resource
import app.task.TaskStatus
import taskstatus.toTaskResult
import taskstatus2.ApiTaskStatus

// A success whose status cannot be mapped becomes an error.
internal fun Resource<ApiTaskStatus>.mapTaskStatusResponse(): Resource<TaskStatus> {
    // A null status body is treated as an unmappable status.
    return mapNotNull { value ->
        value?.let { it.toTaskResult() }
    }
}
