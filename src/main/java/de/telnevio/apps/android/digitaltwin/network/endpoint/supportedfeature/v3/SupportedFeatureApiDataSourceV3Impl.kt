package de.telnevio.apps.android.digitaltwin.network.endpoint.supportedfeature.v3

import client.ApiClient
import client.ApiConfig
import app.apierror.Resource as AppResult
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
     * The first result passes through unchanged apart from the null check. The verify step then
     * repeats the same "Plant:1" request under AllTwinsConfirmedStrategy for up to 30 seconds,
     * with grouping into feature rules happening in the verifier.
     */
    fun getAllSupportedFeatures(): Flow<AppResult<SupportedFeatures>> =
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
     * A Success without a value becomes an Error that carries an IllegalStateException, so an
     * empty success never reaches verification. Every other state is passed on with its value
     * untouched and is not grouped here.
     */
    private fun mapSupportedFeatureForOutdatedResult(apiGetResponse: AppResult<Map<String, ApiAllFeatureV3>>): AppResult<Map<String, ApiAllFeatureV3>> =
        when (apiGetResponse) {
            is AppResult.Success -> apiGetResponse.value?.let { response ->
                AppResult.Success(
                    value = response,
                )
            } ?: AppResult.Error(
                throwable = IllegalStateException()
            )

            is AppResult.Loading -> AppResult.Loading(value = apiGetResponse.value)
            is AppResult.Empty -> AppResult.Empty(value = apiGetResponse.value)
            is AppResult.Error -> AppResult.Error(
                reason = apiGetResponse.reason,
                value = apiGetResponse.value,
                throwable = apiGetResponse.throwable
            )
        }

    /**
     * Groups raw features into feature rules for each state; Success always groups its value, the
     * other states group only a non-null value.
     */
    private fun mapSupportedFeatureAllApiGetResult(apiGetResponse: AppResult<Map<String, ApiAllFeatureV3>>): AppResult<SupportedFeatures> =
        when (apiGetResponse) {
            is AppResult.Success -> AppResult.Success(
                value = apiGetResponse.value?.groupFeatureRules()
            )

            is AppResult.Loading -> AppResult.Loading(
                value = apiGetResponse.value?.let {
                    it.groupFeatureRules()
                }
            )

            is AppResult.Empty -> AppResult.Empty(
                value = apiGetResponse.value?.let {
                    it.groupFeatureRules()
                }
            )

            is AppResult.Error -> AppResult.Error(
                reason = apiGetResponse.reason,
                value = apiGetResponse.value?.let {
                    it.groupFeatureRules()
                },
                throwable = apiGetResponse.throwable
            )
        }
}
