package norvevex

import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The texts of a notification sheet, as string resources (the dismiss text: none when 0). */
data class NorveVexTexts(val titleRes: Int, val messageRes: Int, val buttonRes: Int, val dismissRes: Int)

/**
 * The texts of a firmware update sheet: the failed device login (retry, close) and the lost
 * connection (reconnect, close).
 */
fun norveVexTexts(sheetState: SheetState.NorveVexUiState): NorveVexTexts = when (sheetState) {
    SheetState.NorveVexUiState.LoginError -> NorveVexTexts(
        R.string.firmware_update_login_error_title,
        R.string.firmware_update_login_error_description,
        R.string.firmware_update_login_error_retry,
        R.string.universe_installation_close,
    )
    SheetState.NorveVexUiState.Activating -> NorveVexTexts(
        R.string.universe_installation_connection_lost_title,
        R.string.universe_installation_connection_lost_description,
        R.string.universe_installation_reconnect,
        R.string.universe_installation_close,
    )
}
