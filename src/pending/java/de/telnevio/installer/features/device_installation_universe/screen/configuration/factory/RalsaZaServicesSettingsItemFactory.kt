/*
 * Merges three independently loaded sources into one state for the grid management services
 * section. Each source is tagged with the latest feature support flag, and the reactive power
 * source takes the core result when it has modes and falls back to the meta result otherwise.
 * combine emits nothing until all three sources have produced a value, so the state stays at the
 * Loading initial value until then. After that, every change in any source yields a new Loaded
 * whose Triple is ordered options, reactive power, fallback, which differs from the order of the
 * combine arguments. The upstream flows run only while the state has subscribers.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import activepower.GetGmsActivePowerOptionsUseCase
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoConfig
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback.ObserveEnrichedGarvaVoConfigUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.core.ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.meta.ObserveEnrichedReactivePowerMetaConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.resource.ResourceSource
import gmscore.GmsCoreConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import navigation.Navigator
import result.ResultWithValue
import scope.ViewModelScope
import state.FactoryState

/**
 * Builds the grid management services section from reactive power, active power fallback and
 * active power option data; each source is tagged with the current feature support flag.
 */
class RalsaZaServicesSettingsItemFactory(
    scope: ViewModelScope,
    observeEnrichedGmsCoreReactivePowerConfigurationUseCase: ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase,
    observeEnrichedReactivePowerMetaConfigurationUseCase: ObserveEnrichedReactivePowerMetaConfigurationUseCase,
    observeEnrichedGarvaVoConfigUseCase: ObserveEnrichedGarvaVoConfigUseCase,
    getGmsActivePowerOptionsUseCase: GetGmsActivePowerOptionsUseCase,
    private val resourceSource: ResourceSource,
    supportedFeaturesFlow: Flow<Boolean>,
    private val navigator: Navigator,
    shouldForceUpdate: Flow<Unit>,
) {
    /**
     * Each of the three sources restarts on shouldForceUpdate and on every change of feature
     * support, because flatMapLatest cancels the previous inner flow.
     */
    val factoryState: StateFlow<FactoryState> =
        combine(
            shouldForceUpdate
                .flatMapLatest { supportedFeaturesFlow }
                .flatMapLatest { isFeatureSupported ->
                    combine(
                        observeEnrichedGmsCoreReactivePowerConfigurationUseCase(Unit),
                        observeEnrichedReactivePowerMetaConfigurationUseCase(Unit),
                    ) { gmsCoreResult, reactivePowerMetaResult ->
                        ReactivePowerData(
                            if (hasReactivePowerModes(gmsCoreResult)) gmsCoreResult else reactivePowerMetaResult,
                            isFeatureSupported,
                        )
                    }
                },
            shouldForceUpdate
                .flatMapLatest { supportedFeaturesFlow }
                .flatMapLatest { isFeatureSupported ->
                    observeEnrichedGarvaVoConfigUseCase(Unit).map { fallbackResult ->
                        GarvaVoData(fallbackResult, isFeatureSupported)
                    }
                },
            shouldForceUpdate
                .flatMapLatest { supportedFeaturesFlow }
                .flatMapLatest { isFeatureSupported ->
                    getGmsActivePowerOptionsUseCase(Unit).map { optionsResult ->
                        GmsCoreData(optionsResult, isFeatureSupported)
                    }
                },
        ) { reactivePowerData, fallbackData, gmsCoreData ->
            FactoryState.Loaded(Triple(gmsCoreData, reactivePowerData, fallbackData))
        }
            .stateIn(scope, SharingStarted.WhileSubscribed(), FactoryState.Loading)

    /**
     * InProgress never counts as having modes, so the meta result is shown until the core result
     * finishes with a non-empty mode list.
     */
    private fun hasReactivePowerModes(result: ResultWithValue<EnrichedReactivePowerConfiguration>): Boolean =
        when (result) {
            is ResultWithValue.InProgress -> false
            is ResultWithValue.ErrorResult,
            is ResultWithValue.Empty,
            is ResultWithValue.Success,
            -> result.getOrNull()?.getAvailableEnrichedModes()?.isNotEmpty() ?: false
        }

    /**
     * First element of the Loaded Triple. It holds the result of the active power options use
     * case, not a reactive power result. isFeatureSupported is the flag that restarted this source
     * most recently, because each new flag value cancels and re-subscribes the options flow.
     */
    data class GmsCoreData(
        val gmsCoreResult: ResultWithValue<GmsCoreConfiguration>,
        val isFeatureSupported: Boolean,
    )

    /**
     * Second element of the Triple. reactivePowerResult is the core result when it finished with a
     * non-empty mode list and the meta result otherwise, so the field alone does not tell which of
     * the two use cases produced it. The choice is made again on every emission of either inner
     * flow.
     */
    data class ReactivePowerData(
        val reactivePowerResult: ResultWithValue<EnrichedReactivePowerConfiguration>,
        val isFeatureSupported: Boolean,
    )

    /**
     * Third element of the Triple, carrying the active power fallback configuration result. As
     * with the other holders, isFeatureSupported always matches the flag value that started the
     * current subscription.
     */
    data class GarvaVoData(
        val garvaVoResult: ResultWithValue<EnrichedGarvaVoConfig>,
        val isFeatureSupported: Boolean,
    )
}
