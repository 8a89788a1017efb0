/*
 * Serves the power class configuration and the power class options for each component id, pairing
 * endpoint calls with per-id cache maps. Each of the two factories built by createRepository gets
 * a fetch lambda, a lambda that reads the matching cache entry as a flow, a cache writer, and the
 * shared IO scope. The observe calls delegate to those factories. setPowerClass goes straight to
 * the endpoint and writes confirmed classes into the config cache. reset clears the cache and both
 * factories on the shared scope.
 */
package de.telnevio.apps.android.universe.repository.powerselect.v2

import datasource.PowerSelectCacheDataSource
import de.telnevio.apps.android.core.extensions.onEachSuccess
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2.PowerSelectApiDataSourceV2Impl as PowerSelectDataSourceV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2.getPowerClass
import de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2.getPowerClassOptions
import app.result.Result2
import app.result.ValueState as CacheState
import de.telnevio.apps.android.universe.repository.gridsetting.createRepository
import de.telnevio.apps.android.universe.repository.gridsetting.reset
import powerselect.PowerClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import powerselect.PowerSelectConfiguration
import powerselect.PowerSelectOptions
import app.powerselect.repository.PowerSelectRepository
import app.apierror.Resource
import app.apierror.mapToUnit

internal class PowerSelectRepositoryV2Impl(
  private val endpoint: PowerSelectDataSourceV2,
  private val powerSelectCacheDataSource: PowerSelectCacheDataSource
) : PowerSelectRepository {

  /**
   * Shared by both factories and by reset; work launched here runs on the IO dispatcher, and this
   * class never cancels the scope.
   */
  private val scope = CoroutineScope(Dispatchers.IO)

  private val configFactory = createRepository(
    { componentIdConfig -> endpoint.getPowerClass(componentIdConfig) },
    { componentIdConfig ->
      // A device without a cached entry falls back to the empty cache state
      powerSelectCacheDataSource.configCache
        .map { it[componentIdConfig] ?: CacheState.NotSet }
    },
    powerSelectCacheDataSource::updateCacheState,
    scope,
  )

  /**
   * Built like configFactory but over optionsCache and updateOptionsCacheState, so options and
   * configuration are cached separately for each component id.
   */
  private val optionsFactory = createRepository(
    { componentIdConfig -> endpoint.getPowerClassOptions(componentIdConfig) },
    { componentIdConfig ->
      powerSelectCacheDataSource.optionsCache
        .map { it[componentIdConfig] ?: CacheState.NotSet }
    },
    powerSelectCacheDataSource::updateOptionsCacheState,
    scope,
  )

  override fun reset() {
    // Runs asynchronously, so reset returns before the cache is cleared, and an observer
    // subscribing right afterwards may still see old entries.
    scope.launch {
      powerSelectCacheDataSource.clearCache()
      configFactory.factories.reset()
      optionsFactory.factories.reset()
    }
  }

  override fun observePowerClass(componentIdConfig: ComponentIdConfig, refresh: Boolean): Flow<Resource<PowerSelectConfiguration>> {
    // The refresh flag is passed through unchanged; how it is used is up to observeState.
    return configFactory.observeState(componentIdConfig, refresh)
  }

  override fun setPowerClass(powerClass: String, componentIdConfig: ComponentIdConfig): Flow<Resource<Unit>> {
    // The class written is put straight into the config cache once the device confirmed the write,
    // so observers of observePowerClass see the new class without a refetch; failed or loading
    // results leave the cache untouched.
    return endpoint.setPowerClass(powerClass, componentIdConfig)
      .onEachSuccess { powerSelectCacheDataSource.updateCacheState(Result2.Success(PowerSelectConfiguration(PowerClass(powerClass))), componentIdConfig) }
      .map { it.mapToUnit() }
  }

  override fun observePowerClassLabels(componentIdConfig: ComponentIdConfig, refresh: Boolean): Flow<Resource<PowerSelectOptions>> {
    // Labels come from the options factory, so they share the options cache and not the
    // configuration cache.
    return optionsFactory.observeState(componentIdConfig, refresh)
  }

}
