/*
 * Drives the universe installation screen by mapping the connection state stream to bottom sheet
 * states, pushing them into the sheet handler, and exposing a StateFlow that pairs the handler's
 * installation-scoped and legacy sheets with a loading flag. On first creation the init block
 * closes the connection and hides both sheets, recording this in the SavedStateHandle. Button
 * callbacks close the connection and go home, rerun the reconnect runner, or forward sheet states
 * to the handler.
 */
package de.telnevio.installer.features.device_installation_universe

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import connection.ConnectionCloser
import connection.ConnectionStateHolder
import app.holder.UnitSuspendRunner
import app.connection.state.ConnectionState
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.CombinedUniverseSheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.navigation2.ScreenNavigator2
import session.InstallationInteractor
import installation.ui.UniverseInstallationUiState
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class UniverseInstallationViewModel(
    private val commissioningMode: UniverseCommissioningMode,
    private val navigator: ScreenNavigator2,
    private val bottomSheet: SheetStateHandler,
    connectionStateHolder: ConnectionStateHolder,
    private val reconnector: UnitSuspendRunner,
    private val connectionCloser: ConnectionCloser,
    private val closeConnectionInteractor: ConnectionInteractor,
    private val sessionController: InstallationInteractor,
    lifecycle: SavedStateHandle,
) : ViewModel() {

    init {
        // The saved flag keeps a recreated view model from resetting the connection and the sheets again.
        viewModelScope.launch {
            if (lifecycle.get<Boolean>("UniverseInstallationRunning") == true) {
                lifecycle.set("UniverseInstallationRunning", true)
            } else {
                // Only on the first creation: the connection is closed before both sheets are
                // reset to Hidden.
                closeConnectionInteractor.closeConnection()
                bottomSheet.setLegacySheetState(SheetState.Hidden)
                bottomSheet.updateSheetState(SheetState.Hidden)
                lifecycle.set("UniverseInstallationRunning", true)
            }
        }
    }

    private val bottomSheetState = combine(
        connectionStateHolder.repository.observeConnectionState()
            .map {
                // Idle and Connected hide the sheet; Error, Lost and WifiDisabled each select
                // their own selection sheet.
                when (it) {
                    is ConnectionState.ErrorState -> SheetState.SheetStateKind.Selection.ErrorSelection
                    is ConnectionState.LostState -> SheetState.SheetStateKind.Selection.LostSelection
                    is ConnectionState.IdleState,
                    is ConnectionState.Connected -> SheetState.Hidden
                    is ConnectionState.WifiDisabledState -> SheetState.SheetStateKind.Selection.WifiDisabledSelection
                }
            }
            .onEach {
                bottomSheet.updateSheetState(it)
            }
            .flatMapLatest {
                // Each new connection state cancels collection of the previous handler flow and
                // starts a new one.
                bottomSheet.installationScopedBottomSheetFlow()
            },
        bottomSheet.legacySheetStateFlow
    ) { installationScopedBottomSheet, legacyBottomSheet ->
        CombinedUniverseSheetState(legacyBottomSheet, installationScopedBottomSheet)
    }
    /**
     * Loading is true only for the step where the installation-scoped sheet goes from a Selection
     * to Hidden. For example, LostSelection to Hidden gives true, and a following Hidden to Hidden
     * gives false.
     */
    val uiState: StateFlow<UniverseInstallationUiState> =
        bottomSheetState.runningFold(
            UniverseInstallationUiState(combinedSheetState = CombinedUniverseSheetState(), loading = false, commissioningMode = commissioningMode),
            { last, it ->
                UniverseInstallationUiState(
                    combinedSheetState = it,
                    loading = last.combinedSheetState.installationScoped is SheetState.SheetStateKind.Selection && it.installationScoped is SheetState.SheetStateHidden,
                    commissioningMode = commissioningMode
                )
            }
        ).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            UniverseInstallationUiState(combinedSheetState = CombinedUniverseSheetState(), loading = false, commissioningMode = commissioningMode)
        )

    /**
     * The session is cleared and the connection closed before the base class cleanup runs.
     */
    override fun onCleared() {
        sessionController.session.clear()
        connectionCloser.connection.close()
        super.onCleared()
    }

    /**
     * Closes the connection, clears the session, then navigates home, in that order within one
     * coroutine.
     */
    fun onCloseConnectionClick() {
        viewModelScope.launch {
            closeConnectionInteractor.closeConnection()
            sessionController.session.clear()
            navigator.showHomeScreen()
        }
    }

    fun onReconnectClick() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the reconnect is cancelled if the view model is cleared
            // first.
            reconnector.execute()
        }
    }
    /** The installation-scoped sheet asked the user whether to go on: hide it and go on. */
    fun onContinueClick() {
        bottomSheet.updateSheetState(SheetState.Hidden)
    }

    /** The installation-scoped sheet changed from the screen (e.g. dismissed: [SheetState.Hidden]). */
    fun onInstallationScopedSheetStateChange(sheetState: SheetState.SheetStateKind) {
        bottomSheet.updateSheetState(sheetState)
    }

    /**
     * Forwards to the handler in the same way as onInstallationScopedSheetStateChange.
     */
    fun updateSheetState(sheetState: SheetState.SheetStateKind) {
        bottomSheet.updateSheetState(sheetState)
    }
}
