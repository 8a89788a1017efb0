/*
 * Composable sheet content that draws EthernetSettingsBottomSheet only when the sheet state is an
 * EthernetSheetState; any other sheet state renders nothing.
 */
package ethernet.settings.ui

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsFragmentCallbacks

// Content of the ethernet settings bottom sheet
class EthernetSheetContentLambda(private val viewModel: EthernetSettingsFragmentCallbacks) : Function3<SheetState.SheetStateBase, Composer, Int, Unit> {

    override fun invoke(sheetState: SheetState.SheetStateBase, composer: Composer, changed: Int){
        // Compose change bits: 4 when the sheet state changed, 2 when it did not
        val changed = if ((changed and 6) == 0) changed or (if (if ((changed and 8) == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)) 4 else 2) else changed
        // The body runs unless the masked flags equal 18 while the composer is skipping. For
        // example, changed 0 with an unchanged sheet becomes 2, and 2 and 19 is 2, so the body
        // still runs.
        if (((changed and 19) != 18 || !composer.skipping)) {
            if (sheetState is SheetState.EthernetSheetState) {
                EthernetSettingsBottomSheet(sheetState, viewModel, composer, 0)
            }
        } else {
            // When this group is skipped, its previous output is kept.
            composer.skipToGroupEnd()
        }
    }
}
