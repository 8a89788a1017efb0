/*
 * Reads a component's grid setting properties for a status check, via the same getProperties call
 * used by the other reads.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

suspend fun GridSettingApiDataSourceV1Impl.verifyConfirmationGridSettingStatusRequest(request: ComponentId) =
    gridSettingApiServiceV1.getProperties(plantId = "Plant:1", request.toWireName())
