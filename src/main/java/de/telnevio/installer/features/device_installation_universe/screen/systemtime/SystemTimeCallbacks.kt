package de.telnevio.installer.features.device_installation_universe.screen.systemtime

import callbacks.BarCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.navigation2.UniverseNavigationRoute
import uistate.SystemTimeStatusKind
import uistate.SystemTimeUiState

class SystemTimeCallbacks(
    val fragment: SystemTimeFragment,
) : BarCallbacks {

    /**
     * Any status other than Error or Idle moves to the assistance overview. This is called on each
     * state it is handed, so it can request the same screen more than once.
     */
    fun handleUiState(uiState: SystemTimeUiState) {
        val viewModel = fragment.viewModel
        if (uiState.status.kind !is SystemTimeStatusKind.Error &&
            uiState.status.kind !is SystemTimeStatusKind.Idle
        ) {
            viewModel.eventChannel.showScreen(
                UniverseNavigationRoute.UniverseConnectionRoute.CustomerConnectionAssistanceOverviewScreen
            )
        }
    }

    /**
     * Back does not navigate directly; it asks the user to confirm through the exit sheet.
     */
    override fun onTopBarBackClick() {
        fragment.viewModel.bottomSheetController.show(SheetState.Type.ExitConfirmation)
    }

    override fun onBottomBarButtonClick() {
        // Unregisters the connection-lost sheet before leaving, so it cannot pop up during the
        // navigation. onCleared unregisters it again later.
        fragment.viewModel.bottomSheetController.unregister(SheetState.Type.Error.ConnectionLost)
        fragment.viewModel.eventChannel.showScreen(
            UniverseNavigationRoute.UniverseConnectionRoute.UniverseBrareDexScreen
        )
    }

    /** The bottom bar's continue (shown while the device's time still differs): the same as its button. */
    fun onContinueClick() = onBottomBarButtonClick()

    /** Close: once the time is set the installation goes on (handleUiState), otherwise the exit confirmation. */
    fun onCloseClick(uiState: SystemTimeUiState) {
        if (uiState.status.kind is SystemTimeStatusKind.Error || uiState.status.kind is SystemTimeStatusKind.Idle) {
            onTopBarBackClick()
        } else {
            handleUiState(uiState)
        }
    }

    /** The top bar's other button (SystemTimeTopBar's help): the exit confirmation, as back. */
    fun onCloseClick() = onTopBarBackClick()
}
