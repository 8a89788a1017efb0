/*
 * Composable body for the bottom sheet. It completes the change flags for the sheet state, skips
 * when they show no change and the composer is skipping, and otherwise shows BottomSheet.
 * BottomSheet appears only for SheetContent states; any other state draws nothing.
 */
package app.ui.upgrade

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassRetryActions
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.BottomSheet

internal class SheetContent(
    val viewModelHolder: NorleToClassRetryActions
) : Function3<SheetState.SheetStateBase, Composer, Int, Unit> {

    override fun invoke(
        sheetState: SheetState.SheetStateBase,
        composer: Composer,
        flags: Int
    ) {
        var p3 = flags
        if ((flags and 0x06) == 0) {
            // With bit 0x08 clear, the state is compared with changed(), which uses equality;
            // otherwise changedInstance() compares identity.
            val changed = if ((flags and 0x08) == 0) {
                composer.changed(sheetState)
            } else {
                composer.changedInstance(sheetState)
            }
            p3 = flags or if (changed) 4 else 2
        }
        // Example: flags 0x10 with an unchanged state give 0x12, which may skip. Flags 0 give 2,
        // which masks to 2, so the body runs.
        if ((p3 and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (sheetState is SheetState.SheetContent) {
            BottomSheet(sheetState, viewModelHolder, null, composer, 0)
        }
    }
}
