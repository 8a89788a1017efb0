package norvevex

import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The string ids of a sheet: title, message, primary and (optional) secondary button. */
data class SheetTexts(val titleRes: Int, val messageRes: Int, val primaryButtonRes: Int, val secondaryButtonRes: Int?)

/** The general texts of a connection overview sheet: something went wrong; retry or close. */
fun resolveStateTexts(state: SheetState.UniverseBrareDex): SheetTexts = SheetTexts(
    titleRes = R.string.connection_overview_sheet_error_title,
    messageRes = R.string.connection_overview_sheet_error_message,
    primaryButtonRes = R.string.connection_overview_sheet_retry,
    secondaryButtonRes = R.string.connection_overview_sheet_close,
)
