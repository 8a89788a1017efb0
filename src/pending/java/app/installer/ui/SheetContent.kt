/*
 * Composes the active power method bottom sheet only while the sheet state is Active, and draws
 * nothing for any other state.
 */
package app.installer.ui

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsCallbacks

class SheetContent(
    private val callbacks: ActivePowerMethodSettingsCallbacks,
) {
    @Composable
    operator fun invoke(sheetState: SheetState.SheetStateBase) {
        if (sheetState is SheetState.Active) {
            // Hands on the smart-cast Active state and the callbacks, and passes null as the third
            // argument.
            ActivePowerMethodBottomSheet(sheetState, callbacks, null)
        }
    }
}
