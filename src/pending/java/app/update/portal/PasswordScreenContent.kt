/*
 * Composable content for the sheet slot that works out whether the sheet state changed, skips
 * recomposition when allowed, and otherwise draws the password bottom sheet.
 */
package app.update.portal

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.EldeTorPlantPasswordActions
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.EldeTorPlantPasswordBottomSheet

internal class PasswordScreenContent(val viewModel: EldeTorPlantPasswordActions): Function3<SheetState.SheetStateBase, Composer, Int, Unit> {
    override fun invoke(
        sheetState: SheetState.SheetStateBase,
        composer: Composer,
        changed: Int
    ) {
        // Mark whether the sheet state changed since the last composition
        var dirty = changed
        // When both bits in 6 are zero, the caller left the change state unknown, so the composer
        // is asked instead.
        if (changed and 6 == 0) {
            val sheetChanged = if (changed and 8 == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)
            // 4 marks the sheet state as changed, 2 as unchanged.
            dirty = changed or (if (sheetChanged) 4 else 2)
        }
        // Example: changed 16 with an equal sheet state gives dirty 18; 18 and 0x13 is 18, so it
        // skips when the composer allows.
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (sheetState is SheetState.PlantPasswordSheet) {
            EldeTorPlantPasswordBottomSheet(sheetState, this@PasswordScreenContent.viewModel, composer, 0)
        }
    }
}
