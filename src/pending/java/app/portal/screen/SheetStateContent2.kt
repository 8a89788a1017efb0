/*
 * Composes the bottom sheet for a sheet state, showing the location bottom sheet for a location
 * sheet and nothing for other states. It works out whether the sheet state changed and skips
 * composing when it did not and the composer allows skipping.
 */
package app.portal.screen

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.LocationBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationActions

/**
 * Renders the bottom sheet content for the given sheet state.
 */
class SheetStateContent2 (
    val host: EldeTorSystemNameLocationActions
) : (SheetState.SheetStateBase, Composer, Int) -> Unit {

    override fun invoke(
        sheetState: SheetState.SheetStateBase,
        composer: Composer,
        changed: Int
    ) {
        /* Marks whether the sheet state changed since the last composition */
        var dirty = changed
        // When bits 1 and 2 carry no change information, the composer is asked instead. Bit 3
        // chooses an instance comparison over an equality comparison, and the answer sets bit 2
        // (changed) or bit 1 (unchanged).
        if ((changed and 0b110) == 0) {
            dirty = dirty or if (
                if ((changed and 0b1000) == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)
            ) 0b100   // 4
            else 0b010   // 2
        }

        // Skipping is possible only when bits 1 and 4 are set and bit 0 is clear. For example,
        // changed 16 with an unchanged state gives 18, which skips; a changed state gives 20,
        // which composes.
        if ((dirty and 0b10011) != 0b10010 || !composer.skipping) {

            /* ----------------- LocationBottomSheet branch ----------------- */
            if (sheetState is SheetState.LocationSheet) {
                LocationBottomSheet(
                    sheetState,
                    host,
                    composer,
                    0
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
