package norvevex

import androidx.compose.runtime.Composable
import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The plant password step's failure sheet (EldeTorPlantPasswordBottomSheet):
 * the portal did not accept the password or could not be asked; try again ([onDone]) or hide the
 * sheet ([onCancel]).
 */
@Composable
fun NorveVexFromState(sheetState: SheetState.PlantPasswordSheet, onDone: () -> Unit, onCancel: () -> Unit) = BasicErrorSheet(
    sheetState, onDone, onCancel,
    texts = NorveVexStateTexts(
        titleResId = R.string.portal_registration_plant_password_failed_title,
        descriptionResId = R.string.portal_registration_plant_password_failed_description,
        actionPrimaryResId = R.string.portal_registration_retry,
        actionSecondaryResId = R.string.portal_registration_close,
    ),
)
