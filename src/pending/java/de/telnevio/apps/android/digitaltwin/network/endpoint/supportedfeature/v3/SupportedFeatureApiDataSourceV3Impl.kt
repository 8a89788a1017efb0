package de.telnevio.apps.android.digitaltwin.network.endpoint.supportedfeature.v3

import client.ApiClient
import client.ApiConfig
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import app.featuremapping.FeatureMapping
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
    fun getAllSupportedFeatures(): Flow<AppResult<*>> =
        execute(
            block = { supportedFeatureApiServiceV3.fetchSupportedFeatures(resourceId = "Plant:1") },
            afterRequest = ::mapSupportedFeatureForOutdatedResult,
            null
        ).verify(
            verificationStrategy = AllTwinsConfirmedStrategy(
                verifier = ::mapSupportedFeatureAllApiGetResult,
                request = { supportedFeatureApiServiceV3.fetchSupportedFeatures(resourceId = "Plant:1") },
                timeout = 30.seconds
            )
        )

    /**
     * A Success without a value becomes an Error that carries an IllegalStateException, so an
     * empty success never reaches verification. Every other state is passed on with its value
     * untouched and is not grouped here.
     */
    private fun mapSupportedFeatureForOutdatedResult(apiGetResponse: AppResult<*>): AppResult<*> =
        when (apiGetResponse) {
            is AppResult.Success -> apiGetResponse.value?.let { response ->
                AppResult.Success(
                    value = response,
                )
            } ?: AppResult.Error(
                value = IllegalStateException()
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
    private fun mapSupportedFeatureAllApiGetResult(apiGetResponse: AppResult<*>): AppResult<*> =
        when (apiGetResponse) {
            is AppResult.Success -> AppResult.Success(
                value = FeatureMapping.groupFeatureRules(apiGetResponse.value)
            )

            is AppResult.Loading -> AppResult.Loading(
                value = apiGetResponse.value?.let {
                    FeatureMapping.groupFeatureRules(it)
                }
            )

            is AppResult.Empty -> AppResult.Empty(
                value = apiGetResponse.value?.let {
                    FeatureMapping.groupFeatureRules(it)
                }
            )

            is AppResult.Error -> AppResult.Error(
                reason = apiGetResponse.reason,
                value = apiGetResponse.value?.let {
                    FeatureMapping.groupFeatureRules(it)
                },
                throwable = apiGetResponse.throwable
            )
        }
}
