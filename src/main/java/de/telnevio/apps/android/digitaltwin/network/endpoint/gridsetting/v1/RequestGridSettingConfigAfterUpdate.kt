/*
 * Fetches grid setting properties through the same getProperties call and fixed plant "Plant:1" as
 * the plain read.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

suspend fun GridSettingApiDataSourceV1Impl.requestGridSettingConfigAfterUpdate(request: ComponentId) =
    gridSettingApiServiceV1.getProperties(plantId = "Plant:1", request.toWireName())
