/*
 * Writes a new feed-in value for one component as a single-item JSON Patch list. It returns the
 * raw Response holding an ApiTaskStatusIdResponse, the type MapTaskIdResource turns into a
 * TaskStatusId.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import retrofit2.Response
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import connectionmode.toWireName
import jsonpatch.JsonPatchItem
import gms.reactivepower.data.TorriLorFactorAbsQModeData
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import taskstatus2.ApiTaskStatusIdResponse

class UpdatePowerFactorFeedInCall(
    private val settings: TorriLorFactorAbsQModeData,
    private val dataSource: TorriLorFactorAbsQModeApiDataSourceV2Impl,
    private val request: ActivePowerFallbackRequestType.ComponentId
) {
    suspend operator fun invoke(): Response<ApiTaskStatusIdResponse> {

        // Only the /feedIn path is replaced, with the value taken from powerFactorInPercent; no
        // other field of settings is sent.
        val jsonPatchItem = JsonPatchItem(ApiJsonPatchOperation.Replace, "/feedIn", settings.powerFactorInPercent)
        val payload = listOf(jsonPatchItem)

        return dataSource.torriLorFactorAbsQModeApiService.updateReactivePowerProperties(
            plantId = "Plant:1",
            deviceId = request.toWireName(),
            payload = payload
        )
    }
}
