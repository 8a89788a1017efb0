/*
 * Builds the composable lambda that draws the WelbeDex bottom sheet for a given sheet state,
 * passing the same retry actions to every sheet it renders.
 */
package app.welbedex

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexRetryActions

// Only sheet details are rendered; other sheet states show nothing
internal fun welbeDexSheetRenderer(
    actions: WelbeDexRetryActions,
): @Composable (SheetState.SheetStateBase) -> Unit = { sheetState ->
    if (sheetState is SheetState.SheetStateDetails) {
        WelbeDexBottomSheet(sheetState, actions)
    }
}
