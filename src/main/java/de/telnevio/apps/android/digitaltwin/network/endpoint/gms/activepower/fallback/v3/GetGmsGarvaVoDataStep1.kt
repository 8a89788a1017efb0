/*
 * Fetches the stored properties of one component as a raw Retrofit response, without checking
 * status or body; its body type is what mapGmsGarvaVoDataResponse maps.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import model.gms.fallback.GmsGarvaVoPropertiesV3 as GmsGarvaVoResponse
import retrofit2.Response
import connectionmode.toWireName

/**
 * The plant id is a fixed literal, so only the component id varies between calls.
 */
internal suspend fun getGmsGarvaVoDataStep1(
    gmsGarvaVoApiDataSource: GmsGarvaVoApiDataSourceV3Impl,
    componentId: ActivePowerFallbackRequestType.ComponentId,
): Response<GmsGarvaVoResponse> = gmsGarvaVoApiDataSource
    .gmsGarvaVoApiService
    .getGarvaVoProperties(
        plantId = "Plant:1",
        deviceId = componentId.toWireName(),
    )
