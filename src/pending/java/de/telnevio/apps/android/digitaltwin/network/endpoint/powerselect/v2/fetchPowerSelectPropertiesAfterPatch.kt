/*
 * Re-reads a component's properties with the same getProperties call and arguments as
 * fetchPowerSelectConfiguration. Its result type is the one mapPowerSelectPropertiesAfterPatch
 * takes.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import app.apierror.Resource
import pellerix.PelleRixSelectProperties
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

internal suspend fun PowerSelectApiDataSourceV2Impl.fetchPowerSelectPropertiesAfterPatch(
    componentId: ComponentId,
): Resource<PelleRixSelectProperties> = powerSelectApiService.getProperties(
    "Plant:1",
    componentId.toWireName(),
)
