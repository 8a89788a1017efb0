/*
 * Maps a Resource of API task status to the task result that toTaskResult builds.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import app.apierror.Resource
import taskstatus.toTaskResult
import taskstatus2.ApiTaskStatus

class MapTaskStatusResult {
	operator fun invoke(r: Resource<ApiTaskStatus>) = r.map { it.toTaskResult() }
}
