package de.telnevio.apps.android.digitaltwin.network.endpoint

import app.apierror.ApiError
import app.apierror.Resource
import taskstatus2.ApiTaskStatus
import twin.TwinBase
import twin.TwinState

/** Whether the device reports the task finished; a status without answer counts as not finished. */
val ApiTaskStatus?.isCompleted: Boolean
    get() = this?.completed == true

/** The error's reason (the data sources' name for it). */
val Resource.Error<*>.error: ApiError
    get() = reason

/** The twin state of a property set the device may not have answered; none counts as not confirmed. */
val TwinBase?.state: TwinState?
    get() = this?.twinState
