/*
 * Holds the editable AFCI configuration and derives the screen state from it, from the submit
 * state and from the bottom sheet state. Submit errors open a generic failure sheet, and a new
 * submit hides the sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import devicestate.DeviceStateObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.navigation2.ScreenNavigator2
import app.sheet.SheetStateHolder
import submit.createSubmittable

class AfciSettingsViewModel(
    passedAfciConfiguration: AfciConfiguration,
    val repository: ScreenNavigator2,
    internal val sheetStateHandler: SheetStateHolder,
    private val bottomSheet: SheetStateHandler,
    internal val submittable: DeviceStateObserver,
) : ViewModel() {

    /**
     * The single source of the configuration being edited; it feeds both the submittable and
     * uiState.
     */
    internal val configurationFlow = MutableStateFlow(passedAfciConfiguration)

    /**
     * Submits the current configurationFlow value through SetAfciConfigurationAction; its state
     * stream drives uiState below.
     */
    val setAfciSubmittable = createSubmittable(
        uiModel = configurationFlow,
        onSubmit = SetAfciConfigurationAction(this),
    )

    private val sheetState = sheetStateHandler.state

    /**
     * The onEach side effect runs only while uiState has a collector. An Error emission switches
     * the sheet to the generic failure variant, and that change flows back through sheetState into
     * this same combine.
     */
    val uiState = combine(
        configurationFlow,
        setAfciSubmittable.state.onEach { uiModelState ->
            when (uiModelState) {
                is DataState.Error ->
                    sheetStateHandler.setSheetState(SheetState.ConfigurationFailed.Generic)
                is DataState.Loading ->
                    sheetStateHandler.setSheetState(SheetState.Hidden)
                else -> { /* no-op */
                }
            }
        },
        sheetState,
    ) { uiModel, uiModelState, sheetState ->
        when (uiModelState) {
            is DataState.Loading -> AfciSettingsUiState.SendingData(uiModel, sheetState)
            is DataState.Idle,
            is DataState.Empty,
            is DataState.Success,
            is DataState.Error -> {
                AfciSettingsUiState.Data(uiModel, sheetState)
            }
        }
    }.stateIn(
        viewModelScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 2),
        initialValue = AfciSettingsUiState.Data(passedAfciConfiguration, SheetState.Hidden),
    )
}
