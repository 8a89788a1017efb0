package de.telnevio.installer.features.device_installation_universe.screen.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import universe.UniverseInitUiState

/**
 * Entry point of the universe commissioning flow.
 *
 * Once the UI state is collected, the screen matching the [UniverseCommissioningMode] is shown:
 * - [UniverseCommissioningMode.Guided] shows the guide mode screen.
 * - every other mode shows the customer connection assistance screen.
 */
class UniverseInitViewModel(
    commissioningMode: UniverseCommissioningMode,
    screenNavigator: ScreenNavigator2,
) : ViewModel() {

    /**
     * flowOf emits the mode once, and navigation runs as a side effect in onEach. Nothing is shown
     * until some collector subscribes.
     */
    val uiState = flowOf(commissioningMode)
        .onEach { mode ->
            when (mode) {
                UniverseCommissioningMode.Commissioning -> screenNavigator.showScreen(
                    UniverseNavigationRoute.CustomerConnectionAssistanceRoute
                        .GuideModeScreen(mode)
                )

                // Each of these modes opens the assistance screen with the same mode. The mapped
                // state and the initial state are the same object, so collectors never see the
                // state change.
                UniverseCommissioningMode.PreCommissioningNetwork,
                UniverseCommissioningMode.Selftest,
                UniverseCommissioningMode.FirmwareUpdate,
                -> screenNavigator.showScreen(
                    UniverseNavigationRoute.CustomerConnectionAssistanceRoute
                        .CustomerConnectionAssistanceScreen(commissioningMode)
                )
            }
        }
        .map { UniverseInitUiState }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UniverseInitUiState)
}
