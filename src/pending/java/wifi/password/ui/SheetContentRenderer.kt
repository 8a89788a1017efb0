/*
 * Draws the Wi-Fi password bottom sheet as a callback that takes the Composer and change flags
 * directly. It records whether sheetState changed and skips the body when allowed; otherwise it
 * shows the sheet only for a Visible state.
 */
package wifi.password.ui

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordSheetActions

/**
 * Sheet Content Renderer
 */
public class SheetContentRenderer(val sheetActions: WifiSettingsPasswordSheetActions,
) : Function3<SheetState.Base, Composer, Int, Unit> {
    override fun invoke(sheetState: SheetState.Base, composer: Composer, changed: Int) {
        var dirty = changed
        // The composer is asked only when bits 6 of changed are clear; bit 8 picks instance
        // comparison, and dirty gains 4 if changed, 2 if not.
        if ((changed and 6) == 0) {
            val stateChanged =
                if ((changed and 8) == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)
            dirty = dirty or (if (stateChanged) 4 else 2)
        }
        // The body is skipped only when the masked bits equal 0x12 and the composer is skipping; a
        // changed state (4, bit 2 clear) always re-runs it.
        if ((dirty and 0x13) != 0x12 || !composer.skipping) {
            if (sheetState is SheetState.Visible) {
                WifiSettingsPasswordBottomSheet(sheetState, sheetActions, composer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
