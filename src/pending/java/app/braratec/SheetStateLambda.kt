/*
 * Shows the bottom sheet only while the sheet state is Open, passing that state and the view model
 * to BraraTecBottomSheet; any other state emits nothing.
 */
package app.braratec

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecViewModel

class SheetStateLambda(
    val viewModel: BraraTecViewModel,
) : Function3<SheetState.SheetStateBase, Composer, Int, Unit> {
    override fun invoke(
        sheetState: SheetState.SheetStateBase,
        composer: Composer,
        changed: Int,
    ) {
        // With bits 1–2 unset, the state's change is unknown, so it is compared (bit 3 selects an
        // equality or an instance check) and 4 or 2 is added. For example, changed=16 with the
        // same state gives 18, which masks with 0x13 to 18 and may skip, while a changed state
        // gives 20, which masks to 16 and recomposes.
        val dirty =
            if ((changed and 6) == 0) {
                val sheetStateChanged =
                    if ((changed and 8) == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)
                changed or (if (sheetStateChanged) 4 else 2)
            } else {
                changed
            }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (sheetState is SheetState.Open) {
            BraraTecBottomSheet(sheetState, viewModel, null, composer, 0)
        }
    }
}
