/*
 * Collapses the enable-wifi response Resource to Resource<Unit> with mapToUnit, dropping the task
 * id.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import taskstatus2.ApiTaskStatusIdResponse

fun mapSetWifiEnabledToUnit(
    resource: Resource<ApiTaskStatusIdResponse>,
): Resource<Unit> = resource.mapToUnit()
