package norvevex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

// The power class screen's sheets (written from NorleToClassScreenKt).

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
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(texts.titleResId))
        Text(stringResource(texts.descriptionResId, *texts.descriptionResArgs.toTypedArray()))
        Button(onClick = onPrimary, modifier = Modifier.fillMaxWidth()) { Text(stringResource(texts.actionPrimaryResId)) }
        texts.actionSecondaryResId?.let {
            OutlinedButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth()) { Text(stringResource(it)) }
        }
    }
}
