/*
 * Fetches the plant's supported features through the v2 service and converts the nested raw map
 * response into a SupportedFeatures domain object. getPlantSupportedFeatures passes a request
 * lambda and mapSupportedFeaturePlantApiGetResult to the inherited execute, which returns a Flow
 * of the mapped Resource type.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.supportedfeature.v2

import client.ApiClient
import client.ApiConfig
import app.apierror.Resource
import app.api.feature.ApiFeatureV2
import domain.features.SupportedFeatures
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import kotlinx.coroutines.flow.Flow
import api.plant2.SupportedFeatureApiServiceV2
import supportedfeature.SupportedFeatureMapper

class SupportedFeatureApiDataSourceV2Impl(
    apiClient: ApiClient, apiConfig: ApiConfig,
    private val supportedFeatureApiServiceV2: SupportedFeatureApiServiceV2
) : DigitalTwinApiDataSource(apiClient, apiConfig) {
    /**
     * The plant id is fixed to "Plant:1", and the third execute argument is passed positionally as
     * null.
     */
    fun getPlantSupportedFeatures(): Flow<Resource<SupportedFeatures>> =
        execute(
            request = { supportedFeatureApiServiceV2.fetchSupportedFeatures("Plant:1") },
            transform = ::mapSupportedFeaturePlantApiGetResult,
            null
        )

    /**
     * Keeps the Resource state unchanged and converts only the payload; a null payload in
     * Loading, Empty or Error stays null instead of reaching the mapper.
     */
    private fun mapSupportedFeaturePlantApiGetResult(apiGetResponse: Resource<Map<String, Map<String, ApiFeatureV2>>>): Resource<SupportedFeatures> =
        when (apiGetResponse) {
            is Resource.Success -> Resource.Success(apiGetResponse.value?.let { SupportedFeatureMapper.toSupportedFeatures(it) })
            is Resource.Loading -> Resource.Loading(apiGetResponse.value?.let { SupportedFeatureMapper.toSupportedFeatures(it) })
            is Resource.Empty -> Resource.Empty(apiGetResponse.value?.let { SupportedFeatureMapper.toSupportedFeatures(it) })
            is Resource.Error -> Resource.Error(apiGetResponse.reason, value = apiGetResponse.value?.let {
                // Reason and throwable are copied unchanged, so an Error keeps its cause and only
                // a partial payload, if any, is converted.
                SupportedFeatureMapper.toSupportedFeatures(
                    it
                )
            }, throwable = apiGetResponse.throwable)
        }

}
