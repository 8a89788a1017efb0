/*
 * Composable sheet body that renders the preparation bottom sheet only when the sheet state is
 * SheetStateContent, passing preparationScreen as its actions; any other state draws nothing. The
 * change bits are filled in first, so an unchanged call can be skipped.
 */
package registration.preparation.ui

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.preparation.EldeTorPreparationActions
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.preparation.EldeTorPreparationBottomSheetContent

class PreparationSheetContent(
    val preparationScreen: EldeTorPreparationActions,
) : Function3<SheetState.SheetStateBase, Composer, Int, Unit> {

    override fun invoke(state: SheetState.SheetStateBase, composer: Composer, intValue: Int) {
        var intValue: Int = intValue
        if ((intValue and 6) == 0) {
            // With bit 8 set, the check uses changedInstance, which compares by identity, instead
            // of changed, which compares by equality.
            val changed = if ((intValue and 8) == 0) composer.changed(state) else composer.changedInstance(state)
            intValue = intValue or (if (changed) 4 else 2)
        }
        // Nothing changed and the composer may skip: jump over this group
        if ((intValue and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (state is SheetState.SheetStateContent) {
            EldeTorPreparationBottomSheetContent(
                state,
                preparationScreen,
                composer,
                0
            )
        }
    }
}
