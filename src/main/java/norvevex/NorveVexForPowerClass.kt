package norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.norvevex.NorveVexStateTexts
import app.norvevex.NorveVexTextsSheet
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

// The power class screen's sheets (NorleToClassScreenKt).

/** The texts of a power class sheet: a device offers no class, or the devices' classes could not be read. */
fun resolveStateTexts(state: SheetState.SheetContent): NorveVexStateTexts = when (state) {
    is SheetState.SheetContent.EmptyPowerClassList -> NorveVexStateTexts(
        R.string.power_class_empty_title, R.string.power_class_empty_description,
        R.string.power_class_read_again, R.string.power_class_cancel_commissioning,
    )
    else -> NorveVexStateTexts(
        R.string.power_class_get_failed_title, R.string.power_class_get_failed_description,
        R.string.power_class_read_again, R.string.power_class_cancel_commissioning,
    )
}

/** A sheet for [state] with [texts]: title, description, the primary and (when it has a text) the secondary action. */
@Composable
fun NorveVexFromState(
    state: SheetState.SheetContent,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier = Modifier,
    texts: NorveVexStateTexts = resolveStateTexts(state),
) = NorveVexTextsSheet(texts, onPrimary, onSecondary, modifier)
