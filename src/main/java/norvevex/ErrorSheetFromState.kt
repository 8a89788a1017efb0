/*
 * Supplies a generic error sheet: a fixed text set for SheetState.Error, and a composable that
 * lays out any text set as a column of title, description and buttons. The composable's content
 * comes only from stateTexts, so callers control what it shows by the texts they pass.
 */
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

/** The general texts of an error sheet: something went wrong, try again or back to the main menu. */
fun SheetState.Error.resolveStateTexts(): NorveVexStateTexts = NorveVexStateTexts(
    titleResId = R.string.error_something_went_wrong,
    descriptionResId = R.string.error_something_went_wrong,
    actionPrimaryResId = R.string.config_setting_retry,
    actionSecondaryResId = R.string.button_main_menu,
)

/** An error sheet for [state] with [stateTexts]: title, description, the primary and the secondary action. */
@Composable
fun NorveVexFromState(
    state: SheetState.Error,
    onClickPrimary: () -> Unit,
    onClickSecondary: () -> Unit,
    stateTexts: NorveVexStateTexts,
) {
    // The column spans the full width and keeps 12 dp between title, description and buttons.
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(stateTexts.titleResId))
        // descriptionResArgs are spread as format arguments; an empty list formats the string
        // without arguments.
        Text(stringResource(stateTexts.descriptionResId, *stateTexts.descriptionResArgs.toTypedArray()))
        Button(onClick = onClickPrimary, modifier = Modifier.fillMaxWidth()) { Text(stringResource(stateTexts.actionPrimaryResId)) }
        // The outlined secondary button appears only when actionSecondaryResId is non-null;
        // otherwise the sheet has the primary button alone.
        stateTexts.actionSecondaryResId?.let {
            OutlinedButton(onClick = onClickSecondary, modifier = Modifier.fillMaxWidth()) { Text(stringResource(it)) }
        }
    }
}
