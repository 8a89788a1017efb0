/*
 * Reduces a task-id response Resource to Resource<Unit> through mapToUnit, for callers that ignore
 * the returned id.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import taskstatus2.ApiTaskStatusIdResponse

fun mapSetWifiConfigurationToUnit(
    resource: Resource<ApiTaskStatusIdResponse>,
): Resource<Unit> = resource.mapToUnit()
