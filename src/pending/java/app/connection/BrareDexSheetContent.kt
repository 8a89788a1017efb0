/*
 * Composable bottom-sheet content for the connection overview. It draws
 * UniverseBrareDexBottomSheet with the callbacks holder for UniverseBrareDex states, draws nothing
 * for other states, and can skip work when the state is unchanged.
 */
package app.connection

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexFragmentCallbacks

private class BrareDexSheetContent(private val viewModelHolder: UniverseBrareDexFragmentCallbacks) :
    (SheetState.SheetStateBase, Composer, Int) -> Unit {

    override fun invoke(sheetStateBase: SheetState.SheetStateBase, composer: Composer, changed: Int) {
        // Record whether the sheet state changed since the previous composition
        var dirty = changed
        // The state is compared here only when the caller leaves the mask-6 bits clear; if bit 8
        // is set, the comparison uses changedInstance.
        if ((changed and 6) == 0) {
            val stateChanged =
                if ((changed and 8) == 0) composer.changed(sheetStateBase) else composer.changedInstance(sheetStateBase)
            dirty = dirty or (if (stateChanged) 4 else 2)
        }
        // For example, changed=0x10 with an unchanged state gives dirty 0x12, so the group is
        // skipped while composer.skipping is true. With changed=0 the result is dirty 2, and the
        // sheet is drawn again.
        if ((dirty and 0x13) == 0x12 && composer.skipping) composer.skipToGroupEnd()
        else if (sheetStateBase is SheetState.UniverseBrareDex) {
            UniverseBrareDexBottomSheet(sheetStateBase, viewModelHolder, composer, 0)
        }
    }
}
