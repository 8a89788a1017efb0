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
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The general texts of a sheet on a screen: something went wrong, retry or cancel. */
@Composable
fun resolveStateTexts(state: SheetState.Visible): NorveVexStateTexts = NorveVexStateTexts(
    titleResId = R.string.universe_installation_connection_lost_title,
    descriptionResId = R.string.universe_installation_connection_lost_description,
    actionPrimaryResId = R.string.universe_installation_reconnect,
    actionSecondaryResId = R.string.universe_installation_close,
)

/** A notification sheet for [state] with [texts]: title, description, a primary and an optional secondary action. */
@Composable
fun NorveVexFromState(
    state: SheetState.Visible,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    texts: NorveVexStateTexts = resolveStateTexts(state),
) = NorveVexTextsSheet(texts, onPrimary, onSecondary, Modifier)

/** A sheet of [texts]: title, description, the primary and (when it has a text) the secondary action. */
@Composable
fun NorveVexTextsSheet(texts: NorveVexStateTexts, onPrimary: () -> Unit, onSecondary: () -> Unit, modifier: Modifier) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(texts.titleResId))
        Text(stringResource(texts.descriptionResId, *texts.descriptionResArgs.toTypedArray()))
        Button(onClick = onPrimary, modifier = Modifier.fillMaxWidth()) { Text(stringResource(texts.actionPrimaryResId)) }
        texts.actionSecondaryResId?.let {
            OutlinedButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth()) { Text(stringResource(it)) }
        }
    }
}
