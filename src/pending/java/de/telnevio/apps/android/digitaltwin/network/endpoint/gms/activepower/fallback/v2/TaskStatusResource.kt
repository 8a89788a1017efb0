/*
 * Maps a task status response resource to the domain TaskStatus resource by applying toTaskResult
 * to its value.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import app.apierror.Resource
import app.task.TaskStatus
import taskstatus.toTaskResult
import taskstatus2.ApiTaskStatus

internal fun Resource<ApiTaskStatus>.toTaskStatusResource(): Resource<TaskStatus> =
    mapValueNonNull { it.toTaskResult() }
