/*
 * Bottom-sheet body that shows DebugSheet with the fragment callbacks, and only when the sheet
 * state is SheetState.Content. invoke first works out dirty flags for sheetState, then renders or
 * skips. Any other sheet state composes nothing.
 */
package app.jalrozo

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceFragmentCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugSheet

class DebugSheetContent(
    private val assistanceCallbacks: DebugConnectionAssistanceFragmentCallbacks,
) : Function3<SheetState.SheetStateBase, Composer, Int, Unit> {
    override fun invoke(
        sheetState: SheetState.SheetStateBase,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // If the caller left the state bits (6) clear, the composer is asked; bit 8 chooses an
        // identity check over equality, and the result adds 4 for changed or 2 for unchanged.
        if (changed and 6 == 0) {
            val sheetStateChanged = if (changed and 8 == 0) {
                composer.changed(sheetState)
            } else {
                composer.changedInstance(sheetState)
            }
            dirty = changed or (if (sheetStateChanged) 4 else 2)
        }
        // With changed 16 and an unchanged sheetState, dirty becomes 18, so a skipping composer
        // jumps to the group end; changed 0 gives 2, and the body runs.
        if (dirty and 19 != 18 || !composer.skipping) {
            if (sheetState is SheetState.Content) {
                DebugSheet(sheetState, assistanceCallbacks, composer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
