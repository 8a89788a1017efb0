/*
 * Returns the sheet title: the select-power-class string for a PowerClassSelection sheet and null
 * for any other state.
 */
package app.ui.upgrade

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

internal object SheetTitleProvider :
    Function3<SheetState.SheetStateBase, Composer, Int, String?> {
    override fun invoke(sheetState: SheetState.SheetStateBase, p2: Composer, p3: Int): String? {
        // The group is opened and closed on both paths, including the null result, so the
        // composition's slot structure stays matched whichever branch runs.
        p2.startReplaceableGroup(-391417707)

        val title = if (sheetState is SheetState.SheetContent.PowerClassSelection) {
            stringResource(R.string.common_select_power_class, p2)
        } else {
            null
        }

        p2.endReplaceableGroup()
        return title
    }
}
