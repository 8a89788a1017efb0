/*
 * Shows the plant power settings bottom sheet only while the sheet state is SheetState.Content.
 * Any other state composes nothing.
 */
package app.ui.activepower2

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsCallbacks

private class ActivePowerPlantPowerSheetContent(
    private val plantPowerScreenState: ActivePowerPlantPowerSettingsCallbacks
) : Function3<SheetState.SheetStateBase, Composer, Int, Unit> {
    override
    fun invoke(p1: SheetState.SheetStateBase, p2: Composer, p3: Int) {
        val composer: Composer = p2
        @Suppress("NAME_SHADOWING") var p2 = p3
        // If p3 carries no change information for p1 (bits 2 and 4 clear), the composer is asked
        // whether p1 changed. It compares by equality, or by instance when bit 8 is set, and
        // records 4 for changed or 2 for unchanged.
        if (p2 and 6 == 0)
            p2 = p2 or (if (if (p2 and 8 == 0) composer.changed(p1) else composer.changedInstance(p1)
            ) 4
        else
            2)
        // Example: p3 = 16 with p1 unchanged gives 18, and 18 and 19 = 18, so a skipping composer
        // skips. With p3 = 0 the value never reaches 18, so the sheet always renders.
        if (p2 and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (p1 is SheetState.Content) {
                ActivePowerPlantPowerSettingsBottomSheet(
                    bottomSheetState = p1,
                    viewModelHolder = plantPowerScreenState,
                    modifier = null,
                    composer = composer,
                    changed = 0
                )
            }
        }
    }
}
