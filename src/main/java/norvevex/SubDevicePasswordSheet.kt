package norvevex

import androidx.compose.runtime.Composable
import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The sub-device password's failure sheet: the device did not take the password; try again
 * ([onRetryClick]) or hide the sheet ([onCancelClick]).
 */
@Composable
fun NorveVexFromState(state: SheetState.Visible.Error, onRetryClick: () -> Unit, onCancelClick: () -> Unit) = BasicErrorSheet(
    state, onRetryClick, onCancelClick,
    texts = NorveVexStateTexts(
        titleResId = R.string.subdevice_password_failed_title,
        descriptionResId = R.string.subdevice_password_failed_description,
        actionPrimaryResId = R.string.subdevice_password_retry,
        actionSecondaryResId = R.string.subdevice_password_cancel,
    ),
)
