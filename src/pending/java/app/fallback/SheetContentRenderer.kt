/*
 * Draws the bottom sheet body for a sheet state. A SheetState.Content is rendered by
 * ActivePowerSettingsBottomSheetContent with the captured callbacks, and any other SheetStateBase
 * produces nothing.
 */
package app.fallback

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoBottomSheetCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.ActivePowerSettingsBottomSheetContent
import androidx.compose.runtime.Composer

class SheetContentRenderer(private val `$stateHolder`: GarvaVoBottomSheetCallbacks) : (SheetState.SheetStateBase, Composer, Int) -> Unit {
    override fun invoke(`$sheetState`: SheetState.SheetStateBase, `$this$BottomSheetScaffold`: Composer, `$changed`: Int) {
        val `$composer` = `$this$BottomSheetScaffold`
        var `$dirty` = `$changed`
        if (`$changed` and 6 == 0)
            `$dirty` = `$changed` or (if (if (`$changed` and 8 == 0) `$composer`.I(`$sheetState`) else `$composer`.k(`$sheetState`)) 4 else 2)
        // When this branch is taken only $composer.v() runs, so even a Content state is not drawn
        // in that call.
        if (`$dirty` and 19 == 18 && `$composer`.r()) {
            `$composer`.v()
        } else if (`$sheetState` is SheetState.Content) {
            ActivePowerSettingsBottomSheetContent(`$sheetState`, `$stateHolder`, null, `$composer`, 0)
        }
    }
}
