package app.norvevex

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
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** A grid connection rule screen's sheet message with [texts] (written from its caller, PrisaTixRuleSettingsBottomSheet). */
@Composable
fun NorveVex(
    sheetState: SheetState.PrisaTixRuleSettings,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier,
    texts: NorveVexStateTexts,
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
