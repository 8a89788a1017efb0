/*
 * Reads the power-select properties of one component, sending a fixed grid literal and the
 * component's wire name to getProperties.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import app.apierror.Resource
import pellerix.PelleRixSelectProperties
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

internal suspend fun PowerSelectApiDataSourceV2Impl.fetchPowerSelectConfiguration(
    componentId: ComponentId,
): Resource<PelleRixSelectProperties> = powerSelectApiService.getProperties(
    "Plant:1",
    componentId.toWireName(),
)
