/*
 * Bundles firmware content, connection header and bottom sheet state into one screen state for the
 * firmware update.
 */
package firmware.update2

import app.installer.connection.ConnectionHeaderUiState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class FirmwareUpdateUiState(
    val contentUiState: FirmwareUpdateContentUiState,
    val headerUiState: ConnectionHeaderUiState,
    val sheetsState: SheetState,
)
