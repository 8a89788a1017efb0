/*
 * Reduces a task-status response resource to a Unit resource through mapToUnit, discarding the
 * response payload.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import taskstatus2.ApiTaskStatusIdResponse

internal class EnableScanningModeForDriversValue {


	suspend operator fun invoke(input: Resource<ApiTaskStatusIdResponse>) = input.mapToUnit()
}
