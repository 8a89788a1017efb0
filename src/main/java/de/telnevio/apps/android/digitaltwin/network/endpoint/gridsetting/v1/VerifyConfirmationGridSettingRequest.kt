/*
 * Reads a component's grid setting properties for confirmation checking, using the same
 * getProperties call as the plain read.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

suspend fun GridSettingApiDataSourceV1Impl.verifyConfirmationGridSettingRequest(request: ComponentId) =
    gridSettingApiServiceV1.getProperties(plantId = "Plant:1", request.toWireName())
