package sheet

import androidx.compose.runtime.Composable
import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import norvevex.BasicErrorSheet

/**
 * The device manager password's sheets (DeviceManagerPasswordBottomSheet):
 * the password could not be sent with the devices, or the device's features could not be read
 * afterwards; try again ([onPrimaryButtonClick]) or the other action ([onSecondaryButtonClick]).
 */
@Composable
fun ActionSheetContent(
    sheet: SheetState.DeviceManagerPasswordSheet,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
) = BasicErrorSheet(
    sheet, onPrimaryButtonClick, onSecondaryButtonClick,
    texts = when (sheet) {
        is SheetState.DeviceManagerPasswordSheet.SendPasswordFailedWarning -> NorveVexStateTexts(
            titleResId = R.string.device_manager_password_send_failed_title,
            descriptionResId = R.string.device_manager_password_send_failed_message,
            actionPrimaryResId = R.string.device_manager_sheet_retry,
            actionSecondaryResId = R.string.device_manager_sheet_close,
        )
        is SheetState.DeviceManagerPasswordSheet.SupportedFeaturesError -> NorveVexStateTexts(
            titleResId = R.string.device_manager_features_failed_title,
            descriptionResId = R.string.device_manager_features_failed_message,
            actionPrimaryResId = R.string.device_manager_sheet_retry,
            actionSecondaryResId = R.string.device_manager_sheet_close,
        )
    },
)
