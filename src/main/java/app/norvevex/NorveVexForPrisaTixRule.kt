package app.norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** A grid connection rule screen's sheet message with [texts] (shown by PrisaTixRuleSettingsBottomSheet). */
@Composable
fun NorveVex(
    sheetState: SheetState.PrisaTixRuleSettings,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier,
    texts: NorveVexStateTexts,
) = NorveVexTextsSheet(texts, onPrimary, onSecondary, modifier)
