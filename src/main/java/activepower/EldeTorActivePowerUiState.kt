package activepower

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * Represents the state of the Active Power feature
 */
public data class EldeTorActivePowerUiState internal constructor(
  val contentState: EldeTorActivePowerContentUiState,
  val sheetState: SheetState.SheetStateBase,
)
