package installation

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import installation.ui.UniverseInstallationScreen
import installation.ui.UniverseInstallationUiState

/**
 * Draws the installation activity's content for this state: the installation screen (the flow's
 * screens, the progress indicator and the installation-wide sheet) with the activity's handlers.
 */
@Composable
fun UniverseInstallationUiState.renderInstallationScreen(
    onReconnectClick: () -> Unit,
    launchWiFiSettings: () -> Unit,
    onCloseConnectionClick: () -> Unit,
    onContinueClick: () -> Unit,
    onInstallationScopedSheetStateChange: (SheetState.SheetStateKind) -> Unit,
) {
    UniverseInstallationScreen(
        uiState = this,
        onReconnectClick = onReconnectClick,
        onGoToWifiSettingsClick = launchWiFiSettings,
        onCloseClick = onCloseConnectionClick,
        onContinueClick = onContinueClick,
        onInstallationScopedSheetStateChange = onInstallationScopedSheetStateChange,
    )
}
