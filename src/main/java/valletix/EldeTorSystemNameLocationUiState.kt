/*
 * Combines the system name and location content with its sheet state.
 */
package valletix

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class EldeTorSystemNameLocationUiState(
    val contentState: EldeTorSystemNameLocationContentUiState,
    val sheetState: SheetState,
)
