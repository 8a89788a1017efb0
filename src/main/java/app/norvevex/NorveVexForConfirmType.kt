package app.norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The type label confirmation's sheet: the devices' classes could not be read; read again or cancel. */
@Composable
fun NorveVex(state: SheetState.ConfirmState, onRetry: () -> Unit, onCancel: () -> Unit, modifier: Modifier = Modifier) = NorveVex(
    state = state,
    onRetry = onRetry,
    onCancel = onCancel,
    modifier = modifier,
    stateTexts = NorveVexStateTexts(
        R.string.power_class_get_failed_title, R.string.power_class_get_failed_description,
        R.string.power_class_read_again, R.string.power_class_cancel_commissioning,
    ),
)
