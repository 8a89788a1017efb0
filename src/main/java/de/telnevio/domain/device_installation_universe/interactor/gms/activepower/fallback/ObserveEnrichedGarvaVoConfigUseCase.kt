/*
 * Builds a stream of the fallback active-power configuration, with a display name added to each
 * mode. The first supported-features snapshot decides which of two repositories supplies a data
 * flow and an options flow. The latest states of those two flows are merged into one configuration
 * resource. That configuration is then enriched with mode metadata from the list loader, keeping
 * its Success, Error, Loading or Empty state, and repeated equal results are dropped.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback

import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoConfig
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoMode
import domain.features.SupportedFeatures
import fallback.ActivePowerFallbackRepository as GarvaVoRepository
import app.apierror.Resource
import app.device2.GarvaVoRequestType
import app.config.activepower.GarvaVoMetaData
import app.config.activepower.GarvaVoConfiguration
import app.device.findFeatureValue
import app.featurerepository.FeatureRepository
import app.state.model.GmsGarvaVoData
import app.state.model.GmsGarvaVoOptions
import eldetor.EldeTorRepository
import list.loader.ListLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * The two repositories are alternative sources chosen per call, and featureRepository is only read
 * while the supportedFeatures property is set up.
 */
class ObserveEnrichedGarvaVoConfigUseCase(
    private val eldeTorRepository: EldeTorRepository,
    private val garvaVoRepository: GarvaVoRepository,
    featureRepository: FeatureRepository,
    private val listLoader: ListLoader,
) {

    // Only the first emitted set of supported features is used.
    private val supportedFeatures: Flow<SupportedFeatures> =
        featureRepository.supportedFeatures().take(1)

    /**
     * forceRefresh is handed unchanged to whichever repository calls the feature value selects.
     */
    fun execute(forceRefresh: Boolean): Flow<Resource<EnrichedGarvaVoConfig>> {
        // The feature value decides which repository provides the fallback settings.
        val activePowerDataFlow = supportedFeatures.flatMapLatest { supportedFeatures ->
            when (supportedFeatures.findStatus()) {
                // A value of 2 routes both the data and the options requests to the eldeTor
                // repository.
                2 -> {
                    eldeTorRepository.fetchSecond(forceRefresh)
                }

                3 -> {
                    garvaVoRepository.observeData(forceRefresh)
                }

                else -> {
                    // Any other feature value, null included, gives one value-less Error, so the
                    // merged result is also an Error without a configuration.
                    flowOf(Resource.Error(value = null))
                }
            }
        }
        // This uses the same selection as the data flow, so data and options always come from the
        // same repository.
        val activePowerOptionsFlow = supportedFeatures.flatMapLatest { supportedFeatures ->
            when (supportedFeatures.findStatus()) {
                2 -> {
                    eldeTorRepository.fetchFirst(forceRefresh)
                }

                3 -> {
                    garvaVoRepository.observeOptions(forceRefresh)
                }

                else -> {
                    flowOf(Resource.Error(value = null))
                }
            }
        }
        // combine waits until both flows have emitted, then pairs their latest items.
        // flatMapLatest cancels the enrichment of an older result when a newer one arrives, and
        // distinctUntilChanged drops repeats.
        return combine(activePowerDataFlow, activePowerOptionsFlow) { first, second ->
            first.combine(second)
        }.flatMapLatest { result ->
            when (result) {
                is Resource.Success -> {
                    // A Success built by the combine helper always holds a configuration. A null
                    // from enrichment means the metadata is still loading, so the configuration is
                    // held back as a value-less Loading.
                    enrichActivePowerConfiguration(result.value!!).map {
                        when (it) {
                            null -> Resource.Loading()
                            else -> Resource.Success(it)
                        }
                    }
                }

                is Resource.Error -> {
                    // The reason and throwable are kept either way, and a partial configuration is
                    // enriched before it is re-emitted inside the Error.
                    val value = result.value
                    if (value != null) {
                        enrichActivePowerConfiguration(value).map {
                            when (it) {
                                null -> Resource.Loading()
                                else -> Resource.Error(
                                    reason = result.reason,
                                    throwable = result.throwable,
                                    value = it,
                                )
                            }
                        }
                    } else {
                        flowOf(
                            Resource.Error(
                                reason = result.reason,
                                throwable = result.throwable,
                                value = null,
                            ),
                        )
                    }
                }

                is Resource.Loading -> {
                    // A configuration carried by Loading is enriched and stays Loading, so callers
                    // can show it while the load goes on.
                    val value = result.value
                    if (value != null) {
                        enrichActivePowerConfiguration(value).map {
                            when (it) {
                                null -> Resource.Loading()
                                else -> Resource.Loading(it)
                            }
                        }
                    } else {
                        flowOf(Resource.Loading())
                    }
                }

                is Resource.Empty -> {
                    val value = result.value
                    if (value != null) {
                        enrichActivePowerConfiguration(value).map {
                            when (it) {
                                null -> Resource.Loading()
                                else -> Resource.Empty(it)
                            }
                        }
                    } else {
                        flowOf(Resource.Empty())
                    }
                }
            }
        }.distinctUntilChanged()
    }

    /**
     * Requests metadata for every available mode plus the selected mode, then maps mode to name.
     * For example, available [A, B] and selected C request [A, B, C]. A selected A requests [A, B,
     * A].
     */
    private fun enrichActivePowerConfiguration(
        config: GarvaVoConfiguration,
    ): Flow<EnrichedGarvaVoConfig?> {
        @Suppress("UNCHECKED_CAST")
        val selectedMode = config.activePowerMode
        // The result is cast to a map keyed by mode, which is how names are looked up below.
        return listLoader.loadItems(
            ArrayList(config.availableActivePowerModes + (selectedMode?.let { listOf(it) } ?: emptyList())),
        )
            .map { it as Resource<Map<Any?, GarvaVoMetaData>> }
            .map {
                // Only Loading yields null. Error, Empty and Success all still produce a
                // configuration.
                when (it) {
                    is Resource.Loading -> null
                    is Resource.Empty, is Resource.Error, is Resource.Success -> {
                        // If the loader supplies no map, every name stays null, but the modes and
                        // limits are still emitted.
                        val garvaVoInfos = it.value ?: emptyMap()
                        val enrichedSelectedMode = selectedMode?.let { selectedMode ->
                            EnrichedGarvaVoMode(
                                mode = selectedMode,
                                name = garvaVoInfos[selectedMode]?.name,
                            )
                        }
                        // The current value, the timeout and their min/max bounds are copied
                        // unchanged from the configuration. Only the modes gain names.
                        EnrichedGarvaVoConfig(
                            currentEnrichedMode = enrichedSelectedMode,
                            availableEnrichedModes = ArrayList(config.availableActivePowerModes.map { mode ->
                                EnrichedGarvaVoMode(
                                    mode = mode,
                                    name = garvaVoInfos[mode]?.name,
                                )
                            }),
                            maxValueInPercent = config.maxValueInPercent,
                            timeoutInSeconds = config.timeoutInSeconds,
                            maxValueInPercentMin = config.maxValueInPercentMin,
                            maxValueInPercentMax = config.maxValueInPercentMax,
                            timeoutInSecondsMin = config.timeoutInSecondsMin,
                            timeoutInSecondsMax = config.timeoutInSecondsMax,
                        )
                    }
                }
            }
    }

    /**
     * Reads the value of the first GarvaVo channel feature for the current device. execute uses it
     * as the selector (2, 3 or other).
     */
    private fun SupportedFeatures.findStatus(): Int? {
        return findFeatureValue(
            featureType = FeatureType.GmsGarvaVoChannelOne,
            device = GarvaVoRequestType.ComponentId.CurrentDevice,
        )
    }

    /**
     * Rules are applied in priority order. Loading on either side wins, then Empty, then two
     * Successes build a configuration, and otherwise the result is an Error. For example, data
     * Error with options Loading gives Loading, and data Success with options Empty gives Empty.
     */
    private fun Resource<GmsGarvaVoData>.combine(second: Resource<GmsGarvaVoOptions>): Resource<GarvaVoConfiguration> {
        if (this is Resource.Loading || second is Resource.Loading) {
            return Resource.Loading()
        }

        if (this is Resource.Empty || second is Resource.Empty) {
            return Resource.Empty()
        }

        if (this is Resource.Success && second is Resource.Success) {
            // Both values are taken as non-null for a Success. The mode and current settings come
            // from the data side, and the available modes and bounds come from the options side.
            val data = this.value!!
            val options = second.value!!
            return Resource.Success(
                GarvaVoConfiguration(
                    activePowerMode = data.fallbackMode,
                    availableActivePowerModes = options.fallbackModes.toList(),
                    maxValueInPercent = data.maxValueInPercent,
                    timeoutInSeconds = data.timeoutInSeconds,
                    maxValueInPercentMin = options.maxValueInPercentMin,
                    maxValueInPercentMax = options.maxValueInPercentMax,
                    timeoutInSecondsMin = options.timeoutInSecondsMin,
                    timeoutInSecondsMax = options.timeoutInSecondsMax,
                ),
            )
        }

        if (this !is Resource.Error && second !is Resource.Error) {
            return Resource.Error()
        }

        // When both sides are Errors, the data side's reason and throwable are the ones kept.
        val error = this as? Resource.Error<*> ?: second as Resource.Error<*>
        return Resource.Error(
            reason = error.reason,
            throwable = error.throwable,
            value = value?.takeIf { second.value != null }?.let {
                // A configuration is attached only when both sides hold a value. For example, a
                // data Error that still holds data, paired with options Success, yields an Error
                // that carries a full configuration.
                GarvaVoConfiguration(
                    activePowerMode = it.fallbackMode,
                    availableActivePowerModes = second.value!!.fallbackModes.toList(),
                    maxValueInPercent = it.maxValueInPercent,
                    timeoutInSeconds = it.timeoutInSeconds,
                    maxValueInPercentMin = second.value!!.maxValueInPercentMin,
                    maxValueInPercentMax = second.value!!.maxValueInPercentMax,
                    timeoutInSecondsMin = second.value!!.timeoutInSecondsMin,
                    timeoutInSecondsMax = second.value!!.timeoutInSecondsMax,
                )
            },
        )
    }
}
