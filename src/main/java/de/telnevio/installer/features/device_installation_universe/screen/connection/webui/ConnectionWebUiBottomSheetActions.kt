package de.telnevio.installer.features.device_installation_universe.screen.connection.webui

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The actions of the connection web UI's sheet (the web UI not reachable): back to the main menu
 * leaves the installation; check again closes the sheet (the screen reloads the page). Used by
 * ConnectionWebUiFragment and ConnectionWebUiBottomSheet.
 */
internal class ConnectionWebUiBottomSheetActions(private val fragment: ConnectionWebUiFragment) {

    fun onBackToMainMenuClick() {
        fragment.viewModel.backNavigator.showHomeScreen()
    }

    fun onCheckAgainClick(sheetState: SheetState.WebUi) {
        fragment.viewModel.navigationSender.setSheetState(SheetState.Hidden)
    }
}

/** How long the screen's state stays collected after its last subscriber has gone (ms). */
internal const val defaultStateWhileSubscriptionTimeout = 5_000L
