/*
 * Derives the energy configuration state of a WelbeDex item. A force-update signal restarts a
 * chain that reads feature support and then observes the profile holder's WelbeDex result. It then
 * attaches energy-meter availability from the external Boolean state, where null counts as false.
 * The event holder maps each snapshot, with the navigator, into a ConfigurationState that is
 * cached in the given scope.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import energy.management.WelbeDexConfigurationState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.navigation2.ScreenNavigator2
import app.repository2.ConfigHolder
import app.repository2.EventHolder
import app.repository2.ProfileHolder
import app.apierror.Resource
import kotlinx.coroutines.CoroutineScope as FactoryScope
import installation.state.ConfigurationState

@OptIn(ExperimentalCoroutinesApi::class)
class WelbeDexSettingsItemFactory(
    factoryScope: FactoryScope,
    profileHolder: ProfileHolder,
    val configHolder: ConfigHolder,
    val eventHolder: EventHolder,
    stateFlow: SharedFlow<Boolean?>,
    supportedFeaturesFlow: Flow<Boolean>,
    val navigator: ScreenNavigator2,
    shouldForceUpdate: Flow<UInt>,
) {
    data class WelbeDexData(
        val welbeDexResult: Resource<WelbeDexConfigurationState>,
        val isEnergyMeterAvailable: Boolean,
        val isSupported: Boolean,
    )

    private val stateMapping = stateFlow.map { state -> state == true }

    /**
     * Every stage switches with flatMapLatest, so a newer force update, support value or WelbeDex
     * result cancels all the work below it. The false placed in isEnergyMeterAvailable is always
     * replaced by the last stage before anything is emitted.
     */
    private val latest = shouldForceUpdate
        .flatMapLatest { supportedFeaturesFlow }
        .flatMapLatest { isSupported ->
            profileHolder.welbeDex(configHolder).map { result -> WelbeDexData(result, false, isSupported) }
        }
        .flatMapLatest { data ->
            stateMapping.map { isEnergyMeterAvailable -> data.copy(isEnergyMeterAvailable = isEnergyMeterAvailable) }
        }

    val energyState: StateFlow<ConfigurationState> = latest
        .map { data -> eventHolder.configurationState(data, navigator) }
        .stateIn(factoryScope, SharingStarted.WhileSubscribed(), ConfigurationState.LoadingState)
}
