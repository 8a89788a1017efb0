/*
 * Fetches the plant's supported features as a raw string-keyed map and converts it into a
 * SupportedFeature. The service call and the private mapper are handed to requestFlow together,
 * and null fills its third argument.
 */
package de.telnevio.apps.android.universe.network.endpoint.supportedfeature.v2

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import errors.ErrorManager
import featuremapping.SupportedFeatureMapper
import features.SupportedFeature
import kotlinx.coroutines.flow.Flow
import supportedfeature.SupportedFeatureApi
import supportedfeature.SupportedFeatureService

class SupportedFeatureApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val supportedFeatureApi: SupportedFeatureService,
) : UniverseApiDataSource(connectivity, errorManager), SupportedFeatureApi {
    override fun getPlantSupportedFeatures(): Flow<AppResult<SupportedFeature>> =
        requestFlow(
            supportedFeatureApi::getPlantSupportedFeatures,
            this::mapSupportedFeaturePlantApiGetResult,
            null,
        )

    /**
     * The AppResult wrapper is kept, and SupportedFeatureMapper converts only the map payload
     * inside it through AppResult.map.
     */
    private fun mapSupportedFeaturePlantApiGetResult(
        appResult: AppResult<Map<String, Any>>,
    ): AppResult<SupportedFeature> =
        appResult.map { SupportedFeatureMapper.map(it) }
}
