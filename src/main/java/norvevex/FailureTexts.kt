package norvevex

import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The texts of a failure sheet: something went wrong; retry or cancel. */
fun SheetState.Failure.resolveStateTexts(): NorveVexStateTexts = NorveVexStateTexts(
    titleResId = R.string.local_admin_failure_title,
    descriptionResId = R.string.local_admin_failure_description,
    actionPrimaryResId = R.string.local_admin_retry,
    actionSecondaryResId = R.string.local_admin_cancel,
)
