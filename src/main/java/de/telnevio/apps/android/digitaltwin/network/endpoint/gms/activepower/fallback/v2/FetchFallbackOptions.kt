/*
 * Requests the fallback options of one component from gmsGarvaVoApiService. The device id is the
 * component's wire name, and the plant id is a fixed literal.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

internal suspend fun GmsGarvaVoApiDataSourceV2Impl.fetchFallbackOptions(
    componentId: ActivePowerFallbackRequestType.ComponentId,
) = gmsGarvaVoApiService.getFallbackOptions(
    plantId = "Plant:1",
    deviceId = componentId.toWireName(),
)
