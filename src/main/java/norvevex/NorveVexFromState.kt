package norvevex

import androidx.compose.runtime.Composable
import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The failure sheet for [norveVexState]: the texts of its failure, a retry ([onRetry]) and a way to
 * close the sheet ([onCloseSheetClick]).
 */
@Composable
fun NorveVexFromState(
    norveVexState: SheetState.Open,
    onRetry: () -> Unit,
    onCloseSheetClick: () -> Unit,
) {
    // the plant's data could not be read from the device (the portal registration's intro)
    val texts = NorveVexStateTexts(
        titleResId = R.string.portal_registration_plant_info_failed_title,
        descriptionResId = R.string.portal_registration_plant_info_failed_description,
        actionPrimaryResId = R.string.portal_registration_retry,
        actionSecondaryResId = R.string.portal_registration_close,
    )
    BasicErrorSheet(norveVexState, onRetry, onCloseSheetClick, texts = texts)
}
