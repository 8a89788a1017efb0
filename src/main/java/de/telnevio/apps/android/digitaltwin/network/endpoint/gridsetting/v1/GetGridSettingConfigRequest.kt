/*
 * Fetches grid setting properties for a component, passing its wire name and the fixed plant id
 * "Plant:1".
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

suspend fun GridSettingApiDataSourceV1Impl.getGridSettingConfigRequest(request: ComponentId) =
    gridSettingApiServiceV1.getProperties(plantId = "Plant:1", request.toWireName())
