package norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.norvevex.NorveVexStateTexts
import app.norvevex.NorveVexTextsSheet
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The reactive power core settings' failed write: setting not saved, retry or cancel. */
@Composable
fun NorveVexFromState(sheetState: SheetState.Content.SetFailed, onRetry: () -> Unit, onCancel: () -> Unit, modifier: Modifier) = NorveVexTextsSheet(
    NorveVexStateTexts(R.string.config_setting_failed_title, R.string.config_setting_failed_description, R.string.config_setting_retry, R.string.config_setting_cancel),
    onRetry, onCancel, modifier,
)
