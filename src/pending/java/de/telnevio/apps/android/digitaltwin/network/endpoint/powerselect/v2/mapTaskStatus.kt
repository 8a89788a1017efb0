/*
 * Turns an API task status resource into the app's TaskStatus resource using toTaskResult.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import app.apierror.Resource
import app.task.TaskStatus
import taskstatus.toTaskResult
import taskstatus2.ApiTaskStatus

/**
 * On Success, a null from toTaskResult yields an IllegalStateException failure. In the other
 * states a failed conversion only leaves the carried value null.
 */
internal fun Resource<ApiTaskStatus>.mapTaskStatus(): Resource<TaskStatus> = when (this) {
    is Resource.Success -> value.toTaskResult()
        ?.toSuccess()
        ?: IllegalStateException().toSdkFailure()
    is Resource.Loading -> Resource.Loading(
        value = value?.toTaskResult(),
    )
    is Resource.Empty -> Resource.Empty(
        value = value?.toTaskResult(),
    )
    is Resource.Error -> Resource.Error(
        reason = reason,
        value = value?.toTaskResult(),
        throwable = throwable,
    )
}
