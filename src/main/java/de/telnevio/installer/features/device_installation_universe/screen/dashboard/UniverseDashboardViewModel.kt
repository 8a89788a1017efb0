/*
 * Turns the API base path value into the dashboard's UI state and forwards back presses to the
 * screen navigator.
 */
package de.telnevio.installer.features.device_installation_universe.screen.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.navigation2.ScreenNavigator2
import app.installer.wiring.ValueHolder

class UniverseDashboardViewModel(private val navigationRouter: ScreenNavigator2, apiBasePath: ValueHolder) :
    ViewModel() {

    /**
     * Each path value becomes WebContent with its base URL; subscribers see Init until the first
     * value, and upstream stops as soon as the last collector leaves.
     */
    val uiState: StateFlow<DashboardState> = apiBasePath.flow.map { DashboardState.WebContent(it.toBaseUrl()) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = DashboardState.Init,
        )

    fun onBackClick() {
        navigationRouter.navigateBack()
    }
}
