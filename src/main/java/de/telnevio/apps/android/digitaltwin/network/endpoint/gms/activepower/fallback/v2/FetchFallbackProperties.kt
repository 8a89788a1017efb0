/*
 * Requests the current fallback properties of one component. The device id is the component's wire
 * name, and the plant id is a fixed literal.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

internal suspend fun GmsGarvaVoApiDataSourceV2Impl.fetchFallbackProperties(
    componentId: ActivePowerFallbackRequestType.ComponentId,
) = gmsGarvaVoApiService.getFallbackProperties(
    plantId = "Plant:1",
    deviceId = componentId.toWireName(),
)
