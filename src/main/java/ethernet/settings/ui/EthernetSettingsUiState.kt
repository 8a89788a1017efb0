/*
 * UI state for the screen, paired as the bottom sheet state and the ethernet form content shown
 * inside it.
 */
package ethernet.settings.ui

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsUiContentState

data class EthernetSettingsUiState(
    val sheetState: SheetState.SheetStateBase,
    val contentState: EthernetSettingsUiContentState,
)
