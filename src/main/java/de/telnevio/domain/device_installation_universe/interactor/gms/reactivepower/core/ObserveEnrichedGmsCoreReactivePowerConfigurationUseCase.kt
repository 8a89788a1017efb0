/*
 * Observes the GMS core reactive power configuration with human-readable mode names. Two
 * repository flows, for config state and for options, are combined into one Resource of a
 * configuration. For each combined status, metadata for the configuration's modes is loaded
 * through ListLoader and its names are attached. flatMapLatest cancels the metadata load for an
 * older status when a newer one arrives. While metadata is still loading, buildCore yields null
 * and wrapCore turns that into Loading, so callers never see a core without names while names are
 * pending.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.core

import app.apierror.Resource
import app.data.reactivepower.ReactivePowerMetaData
import app.gmscore.GmsCoreOptions
import app.gmscore.GmsCoreConfigState
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import app.repository.gms.GmsCoreRepository
import list.loader.ListLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import reactivepower.mode.ReactivePowerMode.ModeSetting
import reactivepower2.GmsCoreReactivePowerConfiguration as ReactivePowerConfiguration

class ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase(
    private val repository: GmsCoreRepository,
    private val listLoader: ListLoader
) {

    private fun enrichReactivePowerConfiguration(
        reactivePowerConfig: ReactivePowerConfiguration
    ): Flow<EnrichedReactivePowerConfiguration.Core?> {
        // The current mode is appended so its metadata is loaded even when it is missing from the
        // available list; if it is already listed, it appears twice in the request.
        val modes = reactivePowerConfig.availableReactivePowerModes + listOfNotNull(reactivePowerConfig.reactivePowerMode)

        // Each metadata Resource emitted by refreshItems becomes one core, or null while that
        // metadata is Loading.
        return listLoader.refreshItems(modes).map { metaDataMap ->
            buildCore(metaDataMap, reactivePowerConfig)
        }
    }

    private fun buildCore(
        metaDataMap: Resource<Map<ModeSetting, ReactivePowerMetaData>>,
        reactivePowerConfig: ReactivePowerConfiguration
    ): EnrichedReactivePowerConfiguration.Core? {
        // We early return null if reactivePowerModes is in a loading state:
        if (metaDataMap is Resource.Loading) return null

        // For non-Loading metadata without a value, for example an Error with no value, every mode
        // still appears but with a null name instead of failing.
        val mappedReactivePowerModes = metaDataMap.value ?: emptyMap()
        val enrichedMode = reactivePowerConfig.reactivePowerMode?.let {
            EnrichedReactivePowerMode.Core((it), name = mappedReactivePowerModes[it]?.name)
        }
        // Names come from the same metadata map, so the current mode and its entry in the
        // available list get the same name.
        val enrichedModes = reactivePowerConfig.availableReactivePowerModes.map {
            EnrichedReactivePowerMode.Core((it), name = mappedReactivePowerModes[(it)]?.name)
        }

        return EnrichedReactivePowerConfiguration.Core(enrichedMode, ArrayList(enrichedModes))
    }

    private fun wrapCore(
        enrichTarget: Resource<ReactivePowerConfiguration>,
        enrichedCore: EnrichedReactivePowerConfiguration.Core?
    ): Resource<EnrichedReactivePowerConfiguration.Core> {
        // If the core is null, it means that merger is in loading state
        if (enrichedCore == null) return Resource.Loading()

        // Success wraps the core directly. Other statuses keep their kind and carry the core only
        // if the configuration status had a value, so an Error keeps its reason and throwable
        // alongside the enriched partial data.
        return when (enrichTarget) {
            is Resource.Success -> Resource.Success(enrichedCore)
            is Resource.Loading -> Resource.Loading(enrichedCore.takeIf { enrichTarget.value != null })
            is Resource.Empty -> Resource.Empty(enrichedCore.takeIf {  enrichTarget.value != null })
            is Resource.Error -> Resource.Error(enrichTarget.reason, enrichTarget.throwable, enrichedCore.takeIf { enrichTarget.value != null })
        }
    }

    /**
     * This takes the two possible statuses of ReactivePower as single parameters.
     */
    private fun combineResources(
        configStateResource: Resource<GmsCoreConfigState>,
        configOptionsResource: Resource<GmsCoreOptions>
    ): Resource<ReactivePowerConfiguration> {
        // Branch order sets precedence: Loading beats Empty, Empty beats Success, and Success
        // beats Error. For example, state Error with options Loading gives Loading, and state
        // Success with options Empty gives Empty.
        return when {
            configStateResource is Resource.Loading ||
                configOptionsResource is Resource.Loading -> Resource.Loading()
            configStateResource is Resource.Empty ||
                configOptionsResource is Resource.Empty -> Resource.Empty()
            configStateResource is Resource.Success &&
                configOptionsResource is Resource.Success -> {
                // Both values are asserted non-null here, so a Success without a value would
                // throw.
                Resource.Success(
                    ReactivePowerConfiguration(
                        configStateResource.value!!.reactivePowerMode,
                        configOptionsResource.value!!.feedInModes.filterNotNull()
                    )
                )
            }
            configStateResource is Resource.Error ||
                configOptionsResource is Resource.Error -> {
                val configOptions = configOptionsResource.value
                val configState = configStateResource.value
                // Partial data is kept. If only the state has a value, the result has its mode and
                // an empty options list; if only the options have one, the mode is null.
                val reactivePowerConfiguration = if (configOptions == null && configState == null) {
                    null
                } else {
                    ReactivePowerConfiguration(
                        configState?.reactivePowerMode,
                        configOptions?.feedInModes?.filterNotNull() ?: emptyList()
                    )
                }
                // When both inputs are Error, the state's reason and throwable are reported.
                val error = configStateResource as? Resource.Error<*> ?: configOptionsResource as Resource.Error<*>
                Resource.Error(error.reason, error.throwable, reactivePowerConfiguration)
            }
            else -> Resource.Error()
        }
    }

    /**
     * Takes the given status for Reactive Power Configuration options and modes and combines/
     * transforms them to a more useful single formed data class.
     */
    fun execute(refresh: Boolean): Flow<Resource<EnrichedReactivePowerConfiguration.Core>> {
        // Obtain the two required data points to assemble the base of the configuration:
        val configState = repository.observeConfigStates(refresh)
        // The same refresh flag is passed to both repository calls.
        val configOptions = repository.observeOptionsStates(refresh)

        // combine waits until each flow has emitted once, then recomputes on every later emission
        // of either.
        return configState.combine(configOptions) { a, b -> combineResources(a, b) }
            // Now we have a Resource<R> of ReactivePowerConfiguration, containing all needed
            // data points.
            // We need to map this to an EnrichedReactivePowerConfiguration.Core:
            .flatMapLatest { status ->
                when (status) {
                    is Resource.Error -> {
                        // A configuration carried by an error is still enriched so names can be
                        // shown next to the error; with no value, a bare Error is emitted.
                        status.value?.let { enrichReactivePowerConfiguration(it).map { enriched -> wrapCore(status, enriched) } }
                            ?: flowOf(Resource.Error(status.reason, status.throwable))
                    }
                    is Resource.Loading -> {
                        // We can simply wrap here, the merger only emits Loading(null) at the beginning:
                        status.value?.let { enrichReactivePowerConfiguration(it).map { enriched -> wrapCore(status, enriched) } }
                            ?: flowOf(Resource.Loading())
                    }
                    is Resource.Empty -> {
                        // Same pattern as Error and Loading: enrich any carried configuration,
                        // otherwise emit a bare Empty.
                        status.value?.let { enrichReactivePowerConfiguration(it).map { enriched -> wrapCore(status, enriched) } }
                            ?: flowOf(Resource.Empty())
                    }
                    is Resource.Success -> enrichReactivePowerConfiguration(status.value!!).map { wrapCore(status, it) }
                }
            }
            .distinctUntilChanged()
    }
}
