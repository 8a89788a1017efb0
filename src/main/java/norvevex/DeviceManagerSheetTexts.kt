package norvevex

import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The default texts of a device manager overview sheet (the overview overrides some of them):
 * something went wrong, retry or close (DeviceManagerOverviewScreenKt).
 */
fun norveVexTexts(sheetState: SheetState.State): SheetTexts = when (sheetState) {
    SheetState.State.Info -> SheetTexts(
        R.string.device_manager_features_failed_title, R.string.device_manager_features_failed_message,
        R.string.device_manager_sheet_retry, R.string.device_manager_sheet_close,
    )
    else -> SheetTexts(
        R.string.device_manager_sheet_failed_title, R.string.device_manager_sheet_failed_message,
        R.string.device_manager_sheet_retry, R.string.device_manager_sheet_close,
    )
}
