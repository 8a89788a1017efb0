package api.plant2

import app.api.feature.ApiFeatureV2
import network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API to get the supported features for a given plant.
 */
interface SupportedFeatureApiServiceV2 {

    /**
     * Returns the supported features of the plant, grouped by section and by component.
     */
    @GET("api/dt/plants/{plantId}/components/plant/supported-features/v2")
    suspend fun fetchSupportedFeatures(
        @Path(
            value = "plantId",
            encoded = true
        ) plantId: String
    ): ApiResponse<Map<String, Map<String, ApiFeatureV2>>>
}
