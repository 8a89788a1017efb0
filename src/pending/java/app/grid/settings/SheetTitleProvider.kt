/*
 * Gives the sheet title: a string resource for a Loaded grid type selection state and null for any
 * other state. The lookup runs inside a replaceable group.
 */
package app.grid.settings

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import androidx.compose.ui.res.stringResource

object SheetTitleProvider : Function3<SheetState.SheetStateBase, Composer, Int, String?> {
    override fun invoke(p1: SheetState.SheetStateBase, p2: Composer, p3: Int) =
        p2.startReplaceGroup(1014261969).let {
            when (p1) {
                is SheetState.SelectGridSettingType.Loaded -> stringResource(
                    2132018049,
                    p2
                )
                else -> null
            }.also {
                // Ending the group in also closes it on both branches, including the one that
                // returns null.
                p2.endReplaceGroup()
            }
        }
}
