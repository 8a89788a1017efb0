/*
 * Builds the configuration state of a TalviDor settings item from several reactive inputs. A
 * force-update counter restarts observation of the configuration, and the result is cached in the
 * given scope. That cache feeds both the pairing with feature support and the reserve stream from
 * the profile holder. The device holder then folds the configuration, support, reserve and screen
 * state into one ConfigurationState.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.domain.device_installation_universe.entity.talvidor.TalviDorConfiguration
import de.telnevio.domain.device_installation_universe.interactor.backup.ObserveTalviDorConfigurationUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.navigation2.ScreenNavigator2
import app.repository2.DeviceHolder
import app.repository2.ProfileHolder
import app.apierror.Resource
import kotlinx.coroutines.CoroutineScope as FactoryScope
import installation.state.ConfigurationState

@OptIn(ExperimentalCoroutinesApi::class)
class TalviDorSettingsItemFactory(
    factoryScope: FactoryScope,
    observeConfigurationUseCase: ObserveTalviDorConfigurationUseCase,
    val profileHolder: ProfileHolder,
    val deviceHolder: DeviceHolder,
    stateFlow: SharedFlow<Boolean?>,
    screenStateFlow: StateFlow<*>,
    supportedFeaturesFlow: Flow<Boolean>,
    val navigator: ScreenNavigator2,
    val shouldForceUpdate: Flow<UInt>,
) {
    private data class TalviDorData(
        val properties: Resource<TalviDorConfiguration>,
        val isFeatureSupported: Boolean,
    )

    /**
     * Each new shouldForceUpdate value cancels the previous observation and starts a fresh one.
     * Until the counter first emits, collectors see only the initial Loading(null).
     */
    private val backupState: StateFlow<Resource<TalviDorConfiguration>> = shouldForceUpdate
        .flatMapLatest { observeConfigurationUseCase.observe() }
        .stateIn(factoryScope, SharingStarted.WhileSubscribed(), Resource.Loading(null))

    private val latest = supportedFeaturesFlow.flatMapLatest { isFeatureSupported ->
        backupState.map { properties -> TalviDorData(properties, isFeatureSupported) }
    }

    internal val reserveStateFlow: Flow<ReserveState> = backupState.flatMapLatest { properties ->
        profileHolder.reserveState(properties)
    }

    /**
     * The reserve counts as shown only when features are supported and the state is exactly true,
     * so null hides it just as false does. combine waits until both flows have emitted once.
     */
    private val reserveFlow = combine(supportedFeaturesFlow, stateFlow) { isFeatureSupported, state ->
        isFeatureSupported && state == true
    }

    /**
     * LoadingState remains until latest, the reserve branch and screenStateFlow have each emitted.
     * When the reserve is hidden, the profile holder is no longer observed and a fixed Hidden is
     * used instead.
     */
    val factoryState: StateFlow<ConfigurationState> = combine(
        latest,
        reserveFlow.flatMapLatest { isReserveShown ->
            if (isReserveShown) reserveStateFlow else flowOf(ReserveState.Hidden)
        },
        screenStateFlow,
    ) { data, reserveState, screenState ->
        deviceHolder.configurationState(data.properties, data.isFeatureSupported, reserveState, screenState)
    }.stateIn(factoryScope, SharingStarted.WhileSubscribed(), ConfigurationState.LoadingState)

    sealed interface ReserveState {
        data object Hidden : ReserveState
        data object HiddenButConfigurable : ReserveState
        data object Loading : ReserveState
        data class Shown(val percentage: Int) : ReserveState
    }
}
