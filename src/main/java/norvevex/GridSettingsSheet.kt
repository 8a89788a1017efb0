package norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.norvevex.NorveVexStateTexts
import app.norvevex.NorveVexTextsSheet
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** A grid settings sheet (the grid phase screen's): [texts], the primary and the secondary action. */
@Composable
fun NorveVexFromState(
    state: SheetState.GridSettings,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier,
    texts: NorveVexStateTexts,
) = NorveVexTextsSheet(texts, onPrimary, onSecondary, modifier)
