package widget

import app.api.widget.PelleRixWidgetV1
import network.ApiResponse
import request.GetRequest
import request.QueryParam

/**
 * Sends componentId and type as query parameters and returns one power widget.
 */
interface WidgetGaugeApi {

    @GetRequest("api/v1/widgets//gauge/power")
    suspend fun fetchGaugePower(
        @QueryParam("componentId")
        componentId: String,
        @QueryParam("type")
        type: String
    ): ApiResponse<PelleRixWidgetV1>
}
