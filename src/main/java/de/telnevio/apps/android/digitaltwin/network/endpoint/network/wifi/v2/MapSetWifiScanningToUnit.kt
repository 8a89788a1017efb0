/*
 * Turns the scanning response Resource into Resource<Unit> via mapToUnit, for callers not needing
 * the task id.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import taskstatus2.ApiTaskStatusIdResponse

fun mapSetWifiScanningToUnit(
    resource: Resource<ApiTaskStatusIdResponse>,
): Resource<Unit> = resource.mapToUnit()
