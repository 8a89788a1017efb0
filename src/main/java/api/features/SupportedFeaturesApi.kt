/*
 * Retrofit endpoint that fetches a plant's supported features as a map of feature records,
 * inserting the plant id into the path without URL encoding.
 */
package api.features

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import api.feature.ApiAllFeatureV3 as ApiAllFeature

interface SupportedFeaturesApi {
    @GET("api/dt/plants/{plantId}/components/all/supported-features/v3")
    suspend fun fetchSupportedFeatures(@Path(value = "plantId", encoded = true) plantId: String): Response<Map<String, ApiAllFeature>>
}
