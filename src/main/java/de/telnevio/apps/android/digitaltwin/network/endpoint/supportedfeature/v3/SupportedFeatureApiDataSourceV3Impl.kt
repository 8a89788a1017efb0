/*
 * Loads all supported features for one plant through the v3 API in two stages.
 * getAllSupportedFeatures runs execute with mapSupportedFeatureForOutdatedResult, which keeps the
 * raw map as it is but turns a Success without a payload into an Error. The resulting Flow then
 * goes to verify with an AllTwinsConfirmedStrategy. That strategy is built from a second request
 * lambda, mapSupportedFeatureAllApiGetResult as verifier and a 30-second timeout. The verifier
 * turns the raw map into SupportedFeatures through groupFeatureRules, which is why the public Flow
 * carries the domain type.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.supportedfeature.v3

import client.ApiClient
import client.ApiConfig
import app.apierror.Resource
import api.feature.ApiAllFeatureV3
import app.featuremapping.groupFeatureRules
import domain.features.SupportedFeatures
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import api.features.SupportedFeaturesApi

/**
 * This gateway implementation gives access to data related to supported features
 */
class SupportedFeatureApiDataSourceV3Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val supportedFeatureApiServiceV3: SupportedFeaturesApi,
) : DigitalTwinApiDataSource(apiClient, apiConfig) {

    /**
     * Both the first request and the strategy's request use the fixed id "Plant:1". If the id
     * changes, both must change together.
     */
    fun getAllSupportedFeatures(): Flow<Resource<SupportedFeatures>> =
        execute(
            request = { supportedFeatureApiServiceV3.fetchSupportedFeatures(plantId = "Plant:1") },
            transform = ::mapSupportedFeatureForOutdatedResult,
            null
        ).verify(
            AllTwinsConfirmedStrategy(
                verifier = ::mapSupportedFeatureAllApiGetResult,
                request = { supportedFeatureApiServiceV3.fetchSupportedFeatures(plantId = "Plant:1") },
                timeout = 30.seconds
            )
        )

    /**
     * A Success with a null value becomes an Error that holds only a bare IllegalStateException
     * and no reason argument. Loading, Empty and Error are rebuilt with their fields unchanged.
     */
    private fun mapSupportedFeatureForOutdatedResult(apiGetResponse: Resource<Map<String, ApiAllFeatureV3>>): Resource<Map<String, ApiAllFeatureV3>> =
        when (apiGetResponse) {
            is Resource.Success -> apiGetResponse.value?.let { response ->
                Resource.Success(
                    value = response,
                )
            } ?: Resource.Error(
                throwable = IllegalStateException()
            )

            is Resource.Loading -> Resource.Loading(value = apiGetResponse.value)
            is Resource.Empty -> Resource.Empty(value = apiGetResponse.value)
            is Resource.Error -> Resource.Error(
                reason = apiGetResponse.reason,
                value = apiGetResponse.value,
                throwable = apiGetResponse.throwable
            )
        }

    /**
     * Each state maps to the same state with its payload grouped, and a null payload stays null in
     * every branch.
     */
    private fun mapSupportedFeatureAllApiGetResult(apiGetResponse: Resource<Map<String, ApiAllFeatureV3>>): Resource<SupportedFeatures> =
        when (apiGetResponse) {
            is Resource.Success -> Resource.Success(
                value = apiGetResponse.value?.groupFeatureRules()
            )

            is Resource.Loading -> Resource.Loading(
                value = apiGetResponse.value?.let {
                    it.groupFeatureRules()
                }
            )

            is Resource.Empty -> Resource.Empty(
                value = apiGetResponse.value?.let {
                    it.groupFeatureRules()
                }
            )

            is Resource.Error -> Resource.Error(
                reason = apiGetResponse.reason,
                value = apiGetResponse.value?.let {
                    // Reason and throwable pass through unchanged, and only a partial payload is
                    // regrouped.
                    it.groupFeatureRules()
                },
                throwable = apiGetResponse.throwable
            )
        }
}
