package norvevex

import androidx.compose.runtime.Composable
import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The owner step's failure sheet (the portal's check of the owner's e-mail failed): retry or close. */
@Composable
fun NorveVexFromState(norveVexState: SheetState.OwnerSheetState, onRetry: () -> Unit, onClose: () -> Unit) =
    BasicErrorSheet(norveVexState, onRetry, onClose, texts = NorveVexStateTexts(
        titleResId = R.string.portal_owner_check_failed_title,
        descriptionResId = R.string.portal_owner_check_failed_description,
        actionPrimaryResId = R.string.portal_registration_retry,
        actionSecondaryResId = R.string.portal_registration_close,
    ))
