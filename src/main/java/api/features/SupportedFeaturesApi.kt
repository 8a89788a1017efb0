package api.features

import retrofit2.Response as H_2
import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import api.feature.ApiAllFeatureV3 as ApiAllFeature

interface SupportedFeaturesApi {
    /**
     * The plant id is inserted into the path as given, without further encoding, so it must
     * already be in path-safe form.
     */
    @f_2("api/dt/plants/{plantId}/components/all/supported-features/v3")
    suspend fun fetchSupportedFeatures(@s_2(value = "plantId", encoded = true) plantId: String): H_2<Map<String, ApiAllFeature>>
}
