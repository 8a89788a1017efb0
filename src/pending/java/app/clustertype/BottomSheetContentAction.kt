/*
 * Compose content for the cluster-type bottom sheet: it draws the sheet only while the sheet state
 * is expanded, and may skip the group when the change flags allow it.
 */
package app.clustertype

import androidx.compose.runtime.Composer

import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

class BottomSheetContentAction(val sheetContent: ClusterTypeCallbacks) : (SheetState.SheetStateBase, Composer, Int) -> Unit {

    override fun invoke(sheetState: SheetState.SheetStateBase, composer: Composer, changed: Int) {
        var realChanged = changed
        // Neither bit of mask 6 set means the sheet state's change is unknown, so the composer
        // checks it, by equality if bit 8 is clear, by identity otherwise, and records 4 for
        // changed or 2 for unchanged.
        if (realChanged and 6 == 0) {
            val stateChanged = if (realChanged and 8 == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)
            realChanged = realChanged or (if (stateChanged) 4 else 2)
        }
        // For example, an unchanged state with bit 16 set gives 18, which allows skipping; with
        // changed = 0 the value is 2 and the sheet is always drawn.
        if (realChanged and 19 == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (sheetState is SheetState.BottomSheetStateExpanded) {
            ClusterTypeBottomSheet(sheetState, sheetContent, composer, 0)
        }
    }
}
