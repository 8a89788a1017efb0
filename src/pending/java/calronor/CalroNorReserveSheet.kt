/*
 * Compose lambda for the battery reserve bottom sheet that works out whether the sheet state
 * changed, then skips or draws the retry content for content states only.
 */
package calronor

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveBottomSheetContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveRetryActions

class CalroNorReserveSheet(val viewModel: CalroNorReserveRetryActions): Function3<SheetState.SheetStateBase, Composer, Int, Unit> {

    override fun invoke(sheetState: SheetState.SheetStateBase, composer: Composer, changed: Int) {

        var dirty = changed
        // Only when the caller left the two state bits clear does the composer have to be asked;
        // bit 8 picks changedInstance over changed, and the answer sets 4 (changed) or 2 (same).
        if ((changed and 6) == 0) {
            val sheetStateChanged = if ((changed and 8) == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)
            dirty = changed or (if (sheetStateChanged) 4 else 2)
        }
        // Example: changed 16 with an unchanged state gives dirty 18, which masks to 18 and may
        // skip, while a changed state gives 20, which masks to 16 and draws.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // States other than SheetStateContent draw nothing.
            if (sheetState !is SheetState.SheetStateContent) return
            CalroNorReserveBottomSheetContent(
                sheetState,
                viewModel,
                composer,
                0
            )
        }
    }
}
