/*
 * Returns a composable sheet body that shows PrisaTixRuleBottomSheet only for SheetStateContent
 * states and draws nothing for any other state. The rule handler is captured once and passed to
 * every sheet it renders.
 */
package app.norvatro

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSheetEventHandler

fun SheetContent(
    ruleSettings: PrisaTixRuleSheetEventHandler
): @Composable (SheetState.SheetStateBase) -> Unit = { sheetState ->
    if (sheetState is SheetState.SheetStateContent) {
        PrisaTixRuleBottomSheet(
            null,
            sheetState,
            ruleSettings
        )
    }
}
