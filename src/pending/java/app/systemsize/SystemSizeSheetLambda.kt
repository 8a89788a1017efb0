/*
 * Draws the system size bottom sheet, but only when the given sheet state is the SystemSize state.
 * It first works out whether the sheet state changed, then either draws the sheet or skips and
 * keeps the earlier output.
 */
package app.systemsize

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeActions
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeScreenKt

class SystemSizeSheetLambda(
    val holder: EldeTorSystemSizeActions,
) : Function3<SheetState.SheetStateBase, Composer, Int, Unit> {
    override fun invoke(sheetState: SheetState.SheetStateBase, composer: Composer, changed: Int) {
        // Bits 1 and 2 (mask 6) describe sheetState. When both are clear, nothing is known yet, so
        // the change is checked here.
        val dirty = if ((changed and 6) == 0) {
            // If bit 3 (value 8) is set, the check uses identity with changedInstance; otherwise
            // changed compares by equality.
            val sheetChanged = if ((changed and 8) == 0) {
                composer.changed(sheetState)
            } else {
                composer.changedInstance(sheetState)
            }
            // Stores 4 when the state changed and 2 when it stayed the same.
            val value = if (sheetChanged) 4 else 2
            changed or value
        } else changed
        // Mask 19 checks bits 0, 1 and 4, and the value 18 means unchanged with bit 0 clear.
        // Example: changed 16 with an equal state gives dirty 18 and may skip, while a changed
        // state gives 20, masked to 16, so it draws.
        if ((dirty and 19) != 18 || !composer.skipping) {
            // Any other sheet state draws nothing here.
            if (sheetState is SheetState.SystemSize) {
                EldeTorSystemSizeScreenKt.BottomSheet(sheetState, holder, composer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
