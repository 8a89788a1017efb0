/*
 * Fetches grid setting options for a component through getOptions, under the fixed plant id
 * "Plant:1".
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

suspend fun GridSettingApiDataSourceV1Impl.getGridSettingOptionsRequest(request: ComponentId) =
    gridSettingApiServiceV1.getOptions(plantId = "Plant:1", request.toWireName())
