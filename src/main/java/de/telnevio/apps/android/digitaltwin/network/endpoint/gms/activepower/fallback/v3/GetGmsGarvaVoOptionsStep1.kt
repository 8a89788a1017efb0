/*
 * Requests the selectable options for one component as a raw Retrofit response;
 * mapGmsGarvaVoOptionsResponse maps its ActivePowerMethodContent body into GmsGarvaVoOptions.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.activepower.ActivePowerMethodContent
import retrofit2.Response
import connectionmode.toWireName

/**
 * Takes the same fixed plant id and wire-named component id as the property read, but calls
 * getGarvaVoOptions instead.
 */
internal suspend fun getGmsGarvaVoOptionsStep1(
    gmsGarvaVoApiDataSource: GmsGarvaVoApiDataSourceV3Impl,
    componentId: ActivePowerFallbackRequestType.ComponentId,
): Response<ActivePowerMethodContent> = gmsGarvaVoApiDataSource
    .gmsGarvaVoApiService
    .getGarvaVoOptions(
        plantId = "Plant:1",
        deviceId = componentId.toWireName(),
    )
