/*
 * Supplies the sheet title: a string resource for selection states and null for all others. The
 * title is computed inside a replace group, so the resource lookup keeps a stable slot.
 */
package app.gridcode.sheet

import androidx.compose.runtime.Composer as b_2
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
/**
 * Static lambda provider for sheet titles
 */
object SheetTitleProvider : Function3<SheetState.SheetStateBase, b_2, Int, String?> {

    override fun invoke(sheetState: SheetState.SheetStateBase, composer: b_2, changed: Int): String? {
        composer.startReplaceGroup(-911634447)
        // Any state that is not a Selection, including other slider blocks, gets no title.
        val title = when (sheetState) {
            is SheetState.SliderBlocks.Selection -> androidx.compose.ui.res.stringResource(2132018041)
            else -> null
        }
        composer.endReplaceGroup()
        return title
    }
}
