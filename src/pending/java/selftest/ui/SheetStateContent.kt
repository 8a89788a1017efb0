/*
 * Composable lambda that shows the selftest bottom sheet only for a Visible sheet state and
 * otherwise emits nothing.
 */
package selftest.ui

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.selftest.SelftestBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.selftest.SelftestSheetCallbacks

class SheetStateContent(val selftestController: SelftestSheetCallbacks) : (SheetState.SheetStateBase, Composer, Int) -> Unit {
    override fun invoke(
        sheetState: SheetState.SheetStateBase,
        composer: Composer,
        i: Int
    ) {
        var changed = i
        // When the caller set neither bit of mask 6, the change is detected here: bit 8 selects
        // changedInstance instead of changed, and 4 or 2 is recorded.
        if ((i and 6) == 0) {
            val isChanged = if ((i and 8) == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)
            changed = i or (if (isChanged) 4 else 2)
        }
        // Skips only when the masked bits equal 0x12 and the composer allows skipping.
        if ((changed and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (sheetState is SheetState.Visible) {
            SelftestBottomSheet(
                sheetState,
                selftestController,
                composer,
                0
            )
        }
    }
}
