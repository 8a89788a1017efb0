/*
 * Serves supported features from a cached state store and refreshes them from a remote API. Reads
 * turn the store's state into a value, and an unset or failed state becomes a default
 * SupportedFeatures(). A refresh queries the v3 endpoint and switches to v2 only when v3 answers
 * NotFound. Each result that carries a value is written into the store, which in turn updates
 * readers of supportedFeatures().
 */
package de.telnevio.apps.android.universe.repository.supportedfeature

import app.apierror.ApiError
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.supportedfeature.v2.SupportedFeatureApiDataSourceV2Impl as SupportedFeatureApiDataSourceV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.supportedfeature.v3.SupportedFeatureApiDataSourceV3Impl as SupportedFeatureApiDataSourceV3
import app.featurerepository.FeatureRepository
import domain.features.SupportedFeatures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.result.ValueState
import app.state3.StateStore

class SupportedFeatureRepositoryImpl(
  private val supportedFeatureApiDataSourceV2: SupportedFeatureApiDataSourceV2,
  private val supportedFeatureApiDataSourceV3: SupportedFeatureApiDataSourceV3,
  private val supportedFeatureCacheDataSource: StateStore,
) : FeatureRepository {

  /**
   * SupervisorJob keeps one failed launch from cancelling this scope, so later reset calls can
   * still launch.
   */
  private val scope: CoroutineScope = CoroutineScope(SupervisorJob())

  override fun supportedFeatures(): Flow<SupportedFeatures> =
      supportedFeatureCacheDataSource
          .getState()
          .map {
            // Error and NotSet yield the same default, so callers cannot tell a failed load from
            // no data yet.
            when (it) {
              is ValueState.Success -> it.value
              is ValueState.Error -> SupportedFeatures()
              is ValueState.NotSet -> SupportedFeatures()
            }
          }

  override suspend fun reset() {
    // The clear is launched rather than awaited, so reset() can return before the store is
    // cleared.
    scope.launch { supportedFeatureCacheDataSource.reset() }
  }

  override fun refreshSupportedFeatures() =
      supportedFeatureApiDataSourceV3
          .getAllSupportedFeatures()
          .transformLatest { result ->
            // Fall back to the v2 endpoint when v3 reports NotFound.
            val feature =
                if (result is Resource.Error && result.reason == ApiError.NotFound.INSTANCE) {
                  supportedFeatureApiDataSourceV2.getPlantSupportedFeatures()
                } else {
                  flowOf(result)
                }
            // Because of transformLatest, a new v3 emission cancels this collection, including a
            // pending v2 fallback.
            emitAll(feature)
          }
          .onEach { result -> result.value?.let { supportedFeatureCacheDataSource.dispatch(it) } }
          .distinctUntilChanged()
}
