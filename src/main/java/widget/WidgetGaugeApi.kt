/*
 * A Retrofit endpoint that fetches gauge power widget data for a component, sending the component
 * id and type as query parameters.
 */
package widget

import app.api.widget.PelleRixWidgetV1
import network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WidgetGaugeApi {

    @GET("api/v1/widgets//gauge/power")
    suspend fun fetchGaugePower(
        @Query("componentId")
        componentId: String,
        @Query("type")
        type: String
    ): ApiResponse<PelleRixWidgetV1>
}
