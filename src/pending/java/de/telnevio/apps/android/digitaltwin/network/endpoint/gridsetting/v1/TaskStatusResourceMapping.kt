/*
 * Converts a task status response with toTaskResult through Resource.map; a null response yields
 * null.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.apierror.Resource
import taskstatus.toTaskResult
import taskstatus2.ApiTaskStatus

internal fun Resource<ApiTaskStatus?>.mapTaskStatusResource() = map { response -> response?.toTaskResult() }
