/*
 * Renders a bottom sheet body for a sheet state. It draws BottomSheet with the owner only for
 * SheetContent and draws nothing for any other state.
 */
package app.alridor

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.BottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsEventHandler

class SheetContentLambda(
    private val owner: GridSettingPhaseSettingsEventHandler
) : (SheetState.SheetStateBase, Composer, Int) -> Unit {

    override fun invoke(sheetState: SheetState.SheetStateBase, composer: Composer, changed: Int) {
        // Record whether the sheet state changed unless the caller already knows it
        var dirty = changed
        if ((changed and 6) == 0) {
            // Bit 8 selects a reference comparison with changedInstance; otherwise changed
            // compares by equality.
            val sheetStateChanged = if ((changed and 8) == 0) {
                composer.changed(sheetState)
            } else {
                composer.changedInstance(sheetState)
            }
            dirty = dirty or (if (sheetStateChanged) 4 else 2)
        }
        // The mask 0x13 keeps the values 1, 2 and 16. If the state is unchanged, changed = 16
        // becomes dirty = 18, which may skip. If it changed, dirty = 20, which masks to 16, so it
        // recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (sheetState is SheetState.SheetContent) {
            BottomSheet(sheetState, owner, null, composer, 0)
        }
    }

}
