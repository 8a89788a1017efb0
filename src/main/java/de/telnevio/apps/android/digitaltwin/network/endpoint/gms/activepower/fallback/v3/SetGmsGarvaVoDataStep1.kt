/*
 * Starts a write by turning the desired ModeState into patch operations and sending them for one
 * component; mapTaskStatusIdResponse reduces the response body to a TaskStatusId.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.state.model.ModeState
import connectionmode.toWireName
import soldatix.toPatchOperations
import taskstatus2.ApiTaskStatusIdResponse
import retrofit2.Response

internal suspend fun setGmsGarvaVoDataStep1(
    gmsGarvaVoApiDataSource: GmsGarvaVoApiDataSourceV3Impl,
    state: ModeState,
    componentId: ActivePowerFallbackRequestType.ComponentId,
): Response<ApiTaskStatusIdResponse> {
    // The request body is this patch list rather than the full ModeState.
    val patchOperations = state.toPatchOperations()
    return gmsGarvaVoApiDataSource.gmsGarvaVoApiService.setGarvaVoProperties(
        plantId = "Plant:1",
        deviceId = componentId.toWireName(),
        body = patchOperations,
    )
}
