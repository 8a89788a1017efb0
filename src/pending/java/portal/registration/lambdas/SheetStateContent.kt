/*
 * Composable body that shows the intro bottom sheet only while the given sheet state is open,
 * passing the held callbacks through to it.
 */
package portal.registration.lambdas

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroSheetCallbacks

class SheetStateContent(
    val introCallbacks: EldeTorIntroSheetCallbacks,
) : (SheetState.SheetStateBase, Composer, Int) -> Unit {

    override fun invoke(sheetState: SheetState.SheetStateBase, composer: Composer, changed: Int) {
        var changed2: Int = changed
        // Record whether the sheet state changed since the last composition
        if (changed and 0b0110 == 0) changed2 = changed2 or if (if (changed and 0b1000 == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)) 0b0100 else 0b0010
        // Skipping happens only when the masked flags equal 0b10010 and the composer allows
        // skipping. For example, 0b10110 masks to 0b10010 and skips, while 0b10100 masks to
        // 0b10000 and composes again.
        if (changed2 and 0b10011 != 0b10010 || !composer.skipping) {
            // A sheet state that is not open emits nothing in this group.
            if (sheetState is SheetState.SheetStateOpen) {
                EldeTorIntroBottomSheet(sheetState, introCallbacks, composer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
