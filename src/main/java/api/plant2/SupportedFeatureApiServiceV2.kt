package api.plant2

import app.api.feature.ApiFeatureV2
import network.ApiResponse
import retrofit2.http.GET as GetRequest
import retrofit2.http.Path as PathParam

/**
 * API to get the supported features for a given plant.
 */
interface SupportedFeatureApiServiceV2 {

    /**
     * Returns the supported features of the plant, grouped by section and by component.
     */
    @GetRequest("api/dt/plants/{plantId}/components/plant/supported-features/v2")
    suspend fun fetchSupportedFeatures(
        @PathParam(
            value = "plantId",
            encoded = true
        ) plantId: String
    ): ApiResponse<Map<String, Map<String, ApiFeatureV2>>>
}
