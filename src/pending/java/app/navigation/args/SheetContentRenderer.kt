/*
 * Composable lambda that draws the configuration bottom sheet, rendering content only when the
 * sheet state is visible and drawing nothing otherwise.
 */
package app.navigation.args

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SheetAction
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationSheetCallbacks

class SheetContentRenderer(private val configurationCallbacks: UniverseConfigurationSheetCallbacks): (SheetState.SheetStateBase, Composer, Int) -> Unit {
    override fun invoke(sheetState: SheetState.SheetStateBase, composer: Composer, changed: Int) {
        // When the low two bits of changed are 0, the composer compares the sheet state, by
        // instance if bit 8 is set, and ORs in 4 if it changed or 2 if it did not.
        val invalidation = if((changed and 6) == 0) {
            changed or if(if((changed and 8) == 0) {
                    composer.changed(sheetState)
                } else {
                    composer.changedInstance(sheetState)
                }) {
                4
            } else {
                2
            }
        } else {
            changed
        }
        // Masked with 19 the value is 18 only when the state is known unchanged; then, if the
        // composer may skip, the group is skipped instead of rendered.
        if ((invalidation and 19) != 18 || !composer.skipping) {
            if(sheetState is SheetState.Visible) {
                SheetAction.render(sheetState, configurationCallbacks, composer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
