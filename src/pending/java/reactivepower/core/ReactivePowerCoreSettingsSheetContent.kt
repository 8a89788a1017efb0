/*
 * Renders the bottom sheet body for the reactive power core settings as a function value that
 * takes the sheet state, the composer and the change flags.
 */
package reactivepower.core

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerSettingsSheetActions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerSettingsBottomSheetContent

/**
 * Holds the sheet callbacks and passes them on to the rendered content.
 */
class ReactivePowerCoreSettingsSheetContent(
    private val callbacks: ReactivePowerSettingsSheetActions,
) : (SheetState.SheetStateBase, Composer, Int) -> Unit {
    override fun invoke(sheetState: SheetState.SheetStateBase, composer: Composer, changed: Int) {
        // Only a ModeSheet state draws content and passes the callbacks through; any other state
        // draws nothing.
        when(sheetState) {
            is SheetState.ModeSheet -> {
                ReactivePowerSettingsBottomSheetContent(
                    sheetState = sheetState,
                    callbacks = callbacks,
                )
            }
            else -> Unit
        }
    }
}
