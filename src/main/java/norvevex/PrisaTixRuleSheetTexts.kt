package norvevex

import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The grid connection rule screen's sheet texts before its own overrides:
 * the rule could not be read or saved, try again.
 */
fun defaultNorveVexTexts(sheetState: SheetState.PrisaTixRuleSettings) = NorveVexStateTexts(
    when (sheetState) {
        is SheetState.PrisaTixRuleSettings.SetPrisaTixRuleFailure -> R.string.prisatix_save_failed_title
        else -> R.string.prisatix_read_failed_title
    },
    R.string.prisatix_read_failed_text,
    R.string.prisatix_try_again,
    null,
)
