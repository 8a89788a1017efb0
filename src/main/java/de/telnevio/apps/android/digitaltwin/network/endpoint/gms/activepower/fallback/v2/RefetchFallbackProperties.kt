/*
 * Sends the same getFallbackProperties request as fetchFallbackProperties, with identical plant
 * and device ids, so the two differ only in name.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

internal suspend fun GmsGarvaVoApiDataSourceV2Impl.refetchFallbackProperties(
    componentId: ActivePowerFallbackRequestType.ComponentId,
) = gmsGarvaVoApiService.getFallbackProperties(
    plantId = "Plant:1",
    deviceId = componentId.toWireName(),
)
