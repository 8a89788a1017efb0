/*
 * Supplies bottom sheet content that draws the customer connection assistance sheet only for
 * Firmware states; any other state renders nothing.
 */
package app.commissioning

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer.customerConnectionAssistanceSheet

object BottomSheetComposables {
    val sheetContent: @Composable (SheetState.SheetStateBase) -> Unit = { state ->
        if (state is SheetState.Firmware) {
            customerConnectionAssistanceSheet(state, null)
        }
    }
}
