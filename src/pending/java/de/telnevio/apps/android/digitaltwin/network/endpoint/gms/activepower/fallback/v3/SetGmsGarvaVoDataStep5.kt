package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import gmsapi.GmsGarvaVoResponse
import app.apierror.Resource
import connectionmode.toWireName

/**
 * Rereads the properties after the task, so the caller sees the values the server actually holds.
 */
internal suspend fun setGmsGarvaVoDataStep5(
    gmsGarvaVoApiDataSource: GmsGarvaVoApiDataSourceV3Impl,
    componentId: ActivePowerFallbackRequestType.ComponentId,
): Resource<GmsGarvaVoResponse> = gmsGarvaVoApiDataSource
    .gmsGarvaVoApiService
    .getGarvaVoProperties(
        plantRid = "Plant:1",
        componentId = componentId.toWireName(),
    )
