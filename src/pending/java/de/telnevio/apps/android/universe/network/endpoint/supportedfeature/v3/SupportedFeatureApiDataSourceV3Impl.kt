/*
 * Supplies the supported features as a flow of AppResult by calling
 * SupportedFeatureApi.getAllSupportedFeatures through the base class's fetchWithStrategy and then
 * withStrategy with an OutdatedConfirmedStrategy. Responses pass through two mappers in turn. The
 * first rejects a success that carries no map. The second turns the map into a SupportedFeature
 * with SupportedFeatureMapper and keeps each result state.
 */
package de.telnevio.apps.android.universe.network.endpoint.supportedfeature.v3

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource.OutdatedConfirmedStrategy
import errors.ErrorManager
import featureapi.SupportedFeatureApi
import featureapi.SupportedFeatureApiDataSource
import featuremapper.SupportedFeatureMapper
import featuremodel.SupportedFeature
import kotlinx.coroutines.flow.Flow

/**
 * connectivity and errorManager go only to the UniverseApiDataSource base, so api is the one field
 * this class holds itself.
 */
internal class SupportedFeatureApiDataSourceV3Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val api: SupportedFeatureApi,
) : UniverseApiDataSource(connectivity, errorManager), SupportedFeatureApiDataSource {

    override fun getAllSupportedFeatures(): Flow<AppResult<SupportedFeature>> {
        // The same API call, with the same argument, goes both to fetchWithStrategy and to the
        // OutdatedConfirmedStrategy. The strategy gets mapSupportedFeatureAllApiGetResult, whose
        // input type is exactly what mapSupportedFeatureForOutdatedResult produces.
        return fetchWithStrategy(
            { api.getAllSupportedFeatures("Plant:1") },
            ::mapSupportedFeatureForOutdatedResult,
            null,
        ).withStrategy(
            OutdatedConfirmedStrategy(
                ::mapSupportedFeatureAllApiGetResult,
                null,
                { api.getAllSupportedFeatures("Plant:1") },
            ),
        )
    }

    // A success without data is turned into a failure.
    private fun mapSupportedFeatureForOutdatedResult(
        result: AppResult<Map<String, Boolean>?>,
    ): AppResult<Map<String, Boolean>> =
        when (result) {
            is AppResult.Success -> result.data?.let { AppResult.Success(it) } ?: AppResult.Failure(throwable = IllegalStateException())
            is AppResult.Empty -> AppResult.Empty(result.data)
            is AppResult.Loading -> AppResult.Loading(result.data)
            is AppResult.Failure -> AppResult.Failure(error = result.error, data = result.data, throwable = result.throwable)
        }

    /**
     * Applies SupportedFeatureMapper in every branch and keeps the state. A Success maps its
     * non-null map. Empty, Loading and Failure map their data only when it is present, so null
     * data stays null. The error and throwable of a Failure are passed on unchanged.
     */
    private fun mapSupportedFeatureAllApiGetResult(
        result: AppResult<Map<String, Boolean>>,
    ): AppResult<SupportedFeature> =
        when (result) {
            is AppResult.Success -> AppResult.Success(SupportedFeatureMapper.map(result.data))
            is AppResult.Empty -> AppResult.Empty(result.data?.let { SupportedFeatureMapper.map(it) })
            is AppResult.Loading -> AppResult.Loading(result.data?.let { SupportedFeatureMapper.map(it) })
            is AppResult.Failure -> AppResult.Failure(error = result.error, data = result.data?.let { SupportedFeatureMapper.map(it) }, throwable = result.throwable)
        }
}
