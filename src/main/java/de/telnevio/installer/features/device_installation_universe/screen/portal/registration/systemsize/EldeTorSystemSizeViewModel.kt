package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.systemsize.isPositiveNumber
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import portal.registration.state.EldeTorSystemSizeContentUiState
import portal.registration.state.EldeTorSystemSizeUiState
import systemsizecache.SystemSizeInputConfigCacheDataSource

/**
 * The portal registration's system size step (used by the fragment, its callbacks
 * and actions, the continue button's action). The plant's peak power and maximum DC power input
 * (kWp) are kept for the active power step, where the plant is created (EldeTorActivePowerViewModel).
 */
class EldeTorSystemSizeViewModel(
    val sheetState: SheetStateHandler,
    val navigator: ScreenNavigator2,
    private val systemSizeCache: SystemSizeInputConfigCacheDataSource,
) : ViewModel() {

    /** The same sheet handler (the Java actions hide the sheet through this name). */
    @JvmField
    val sheetController: SheetStateHandler = sheetState

    private val contentState = MutableStateFlow(EldeTorSystemSizeContentUiState())

    val uiState: StateFlow<EldeTorSystemSizeUiState> = combine(contentState, sheetState.sheetState) { content, sheet ->
        EldeTorSystemSizeUiState(content, sheet as? SheetState.SheetStateBase ?: SheetState.Hidden)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = EldeTorSystemSizeUiState(EldeTorSystemSizeContentUiState(), SheetState.Hidden),
    )

    fun onPeakPowerChange(peakPower: String) {
        contentState.update { it.copy(systemSizeUiState = it.systemSizeUiState.copy(peakPowerKw = peakPower)) }
    }

    fun onDcPowerInputMaxChange(dcPowerInputMax: String) {
        contentState.update { it.copy(systemSizeUiState = it.systemSizeUiState.copy(dcPowerInputMaxKwp = dcPowerInputMax)) }
    }

    /** Both values must be numbers of at least 0; else their fields are marked and the step stays. */
    fun onContinueClick(uiState: EldeTorSystemSizeUiState) {
        val systemSize = uiState.contentState.systemSizeUiState
        val isPeakPowerValid = isPositiveNumber(systemSize.peakPowerKw)
        val isDcPowerInputMaxValid = isPositiveNumber(systemSize.dcPowerInputMaxKwp)
        contentState.update { it.copy(isPeakPowerError = !isPeakPowerValid, isDcPowerInputMaxError = !isDcPowerInputMaxValid) }
        if (!isPeakPowerValid || !isDcPowerInputMaxValid) return
        systemSizeCache.setSystemSize(systemSize.peakPowerKw)
        systemSizeCache.setSystemSizeOption(systemSize.dcPowerInputMaxKwp)
        navigator.showScreen(UniverseNavigationRoute.EldeTorActivePowerRoute.EldeTorActivePowerScreen)
    }

    /** The sheet's continue: the sheet hidden, then the values as typed go on as the button's. */
    fun onContinue() {
        sheetState.hide()
        onContinueClick(EldeTorSystemSizeUiState(contentState.value, SheetState.Hidden))
    }
}
