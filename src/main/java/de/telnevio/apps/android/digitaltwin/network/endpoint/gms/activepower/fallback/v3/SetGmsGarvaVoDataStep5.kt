/*
 * Re-reads the component's properties as part of the write sequence; the request is identical to
 * getGmsGarvaVoDataStep1, and mapSetGmsGarvaVoDataResponse takes its body type.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import model.gms.fallback.GmsGarvaVoPropertiesV3 as GmsGarvaVoResponse
import retrofit2.Response
import connectionmode.toWireName

/**
 * No task id is passed here, so the read is keyed only by plant and component.
 */
internal suspend fun setGmsGarvaVoDataStep5(
    gmsGarvaVoApiDataSource: GmsGarvaVoApiDataSourceV3Impl,
    componentId: ActivePowerFallbackRequestType.ComponentId,
): Response<GmsGarvaVoResponse> = gmsGarvaVoApiDataSource
    .gmsGarvaVoApiService
    .getGarvaVoProperties(
        plantId = "Plant:1",
        deviceId = componentId.toWireName(),
    )
