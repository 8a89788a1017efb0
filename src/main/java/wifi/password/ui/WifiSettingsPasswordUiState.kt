package wifi.password.ui

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiPasswordState

/**
 * UI State für WiFi Password Screen
 */
public data class WifiSettingsPasswordUiState(
    val contentState: WifiPasswordState,
    val sheetState: SheetState.SheetStateBase,
)
