/*
 * Observes reactive power meta data and meta options from the device list store, merges them into
 * one meta configuration and attaches a display name to each reactive power mode. The two store
 * flows go through combine, then a state-by-state merge, then a name lookup through the list
 * loader, and finally a filter for repeated equal results. A new merged state cancels any name
 * lookup still running for the previous state. A name lookup that is still loading turns the whole
 * result into loading without a value.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.meta

import torrilor.GmsReactivePowerMetaData
import torrilor.GmsReactivePowerMetaOptions
import store.DeviceListStore
import reactivepower3.ReactivePowerMetaConfiguration
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import list.loader.ListLoader
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Get the meta configurations and enrich them with name.
 *
 * If one of the flows is loading, set the resource to loading.
 * Otherwise, if one of the flows emits empty, set the resource to empty.
 * If both flows emit success, enrich the meta data and set the resource to success.
 * If one of the flows emits an error, enrich the available meta data and set the resource to error.
 */
class ObserveEnrichedReactivePowerMetaConfigurationUseCase(
    private val repository: DeviceListStore,
    private val enricher: ListLoader,
) {

    /**
     * The refresh flag is passed on unchanged to both store calls; combine emits nothing until
     * both the data flow and the options flow have emitted once.
     */
    fun execute(refresh: Boolean): Flow<Resource<EnrichedReactivePowerConfiguration.Meta>> {
        // flatMapLatest drops the lookup for an older configuration, so names never arrive for a
        // state that is out of date.
        return combine(
            repository.getDataState(refresh),
            repository.getOptionsState(refresh),
            ::combineMetaResources,
        ).flatMapLatest(::enrichResource).distinctUntilChanged()
    }

    /**
     * @see [ReactivePowerMetaConfiguration]
     */
    private fun combineMetaResources(
        dataResource: Resource<GmsReactivePowerMetaData>,
        optionsResource: Resource<GmsReactivePowerMetaOptions>,
    ): Resource<ReactivePowerMetaConfiguration> {
        // The order of the branches decides the result when the two states differ: loading beats
        // empty, empty beats success and error; for example data Error with options Loading gives
        // Loading.
        return when {
            dataResource is Resource.Loading ||
                optionsResource is Resource.Loading -> {
                Resource.Loading(null)
            }

            dataResource is Resource.Empty ||
                optionsResource is Resource.Empty -> {
                Resource.Empty(null)
            }

            // Reached only when neither side is loading or empty, so the values are taken as
            // present here and a missing value throws.
            dataResource is Resource.Success &&
                optionsResource is Resource.Success -> {
                ReactivePowerMetaConfiguration(
                    reactivePowerMode = dataResource.value!!.feedInMode,
                    availableReactivePowerModes = optionsResource.value!!.feedInModes.toList(),
                ).let { Resource.Success(it) }
            }

            dataResource is Resource.Error ||
                optionsResource is Resource.Error -> {
                // If both sides failed, the reason and throwable of the data resource are kept and
                // those of the options are dropped.
                val error = dataResource as? Resource.Error<*> ?: optionsResource as Resource.Error<*>
                Resource.Error(
                    reason = error.reason,
                    throwable = error.throwable,
                    value = if (dataResource.value == null && optionsResource.value == null) {
                        null
                    } else {
                        ReactivePowerMetaConfiguration(
                            reactivePowerMode = dataResource.value?.feedInMode,
                            availableReactivePowerModes = optionsResource.value?.feedInModes?.toList().orEmpty(),
                        )
                    },
                )
            }

            else -> Resource.Error()
        }
    }

    /**
     * Turns a merged state into a flow of named states, keeping the original status and its error
     * details.
     */
    private fun enrichResource(
        metaConfiguration: Resource<ReactivePowerMetaConfiguration>,
    ): Flow<Resource<EnrichedReactivePowerConfiguration.Meta>> {
        // Every result of the name lookup is wrapped with the status of the merged resource that
        // started it.
        fun enrich(value: ReactivePowerMetaConfiguration) = enrichReactivePowerConfiguration(value).map {
            getEnrichedResource(
                originalResource = metaConfiguration,
                namedResult = it,
            )
        }

        // Without a value there is nothing to enrich, so the state is forwarded as it is.
        return when (metaConfiguration) {
            is Resource.Success -> enrich(metaConfiguration.value!!)
            is Resource.Loading -> metaConfiguration.value?.let(::enrich)
                ?: flowOf(Resource.Loading<EnrichedReactivePowerConfiguration.Meta>(null))
            is Resource.Empty -> metaConfiguration.value?.let(::enrich)
                ?: flowOf(Resource.Empty<EnrichedReactivePowerConfiguration.Meta>(null))
            is Resource.Error -> metaConfiguration.value?.let(::enrich) ?: flowOf(
                Resource.Error<EnrichedReactivePowerConfiguration.Meta>(
                    reason = metaConfiguration.reason,
                    throwable = metaConfiguration.throwable,
                ),
            )
        }
    }

    private fun <T> getEnrichedResource(
        originalResource: Resource<T>,
        namedResult: EnrichedReactivePowerConfiguration.Meta?,
    ): Resource<EnrichedReactivePowerConfiguration.Meta> {
        return when {
            // A null result means the name lookup is still loading, and this takes priority over
            // the original status.
            namedResult == null -> Resource.Loading(null)
            originalResource is Resource.Success -> Resource.Success(namedResult)
            originalResource is Resource.Loading -> Resource.Loading(namedResult.takeIf { originalResource.value != null })
            originalResource is Resource.Empty -> Resource.Empty(namedResult.takeIf { originalResource.value != null })
            originalResource is Resource.Error -> Resource.Error(
                reason = originalResource.reason,
                throwable = originalResource.throwable,
                value = namedResult.takeIf { originalResource.value != null },
            )
            else -> Resource.Loading(null)
        }
    }

    /**
     * Emits null while the loader is loading and otherwise a configuration in which every mode has
     * a name if the loader returned one.
     */
    private fun enrichReactivePowerConfiguration(metaConfiguration: ReactivePowerMetaConfiguration): Flow<EnrichedReactivePowerConfiguration.Meta?> {
        val current = metaConfiguration.reactivePowerMode
        val available = metaConfiguration.availableReactivePowerModes

        // The current mode is appended to the available modes so that it gets a name as well; if
        // it is already in the list, it is passed twice.
        return enricher.refreshItems(
            available + listOfNotNull(current),
        ).map { resource ->
            when (resource) {
                is Resource.Loading -> null
                else -> resource.value.orEmpty().let { associatedModeWithName ->
                    val currentReactivePowerWithName = current?.let {
                        EnrichedReactivePowerMode.Meta(
                            mode = it,
                            name = associatedModeWithName[it]?.name,
                        )
                    }

                    // Keeps the order of the available modes and leaves a mode in the result even
                    // when the lookup has no entry for it.
                    val availableReactivePowerWithName = available.map {
                        EnrichedReactivePowerMode.Meta(
                            mode = it,
                            name = associatedModeWithName[it]?.name,
                        )
                    }

                    EnrichedReactivePowerConfiguration.Meta(
                        currentEnrichedMode = currentReactivePowerWithName,
                        availableEnrichedModes = ArrayList(availableReactivePowerWithName),
                    )
                }
            }
        }
    }
}
