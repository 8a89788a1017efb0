package widget

import app.api.widget.PelleRixWidgetV1
import network.ApiResponse
import retrofit2.http.GET as GetRequest
import retrofit2.http.Query as QueryParam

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
