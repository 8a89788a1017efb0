/*
 * Sends a mode change for one component to the fallback properties endpoint as JSON patch items,
 * which toPatchOperations builds from the ModeState.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import connectionmode.toWireName
import soldatix.toPatchOperations
import app.state.model.ModeState
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

/**
 * Uses the same plant and device ids as fetchFallbackProperties for the same component.
 */
internal suspend fun GmsGarvaVoApiDataSourceV2Impl.updateFallbackProperties(
    gmsGarvaVoChange: ModeState,
    componentId: ActivePowerFallbackRequestType.ComponentId,
) = gmsGarvaVoApiService.updateFallbackProperties(
    plantId = "Plant:1",
    deviceId = componentId.toWireName(),
    jsonPatchItems = gmsGarvaVoChange.toPatchOperations(),
)
