/*
 * Composes the meter settings bottom sheet only when the sheet state is a MeterSettings state, so
 * any other sheet state draws nothing here; the handler given at construction is passed through to
 * the sheet.
 */
package app.ui.meter

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsEventHandler

class MeterSettingsSheetContent(val eventHandler: MeterSettingsEventHandler) {

    @Composable
    operator fun invoke(sheetState: SheetState.SheetStateBase) {
        if (sheetState is SheetState.MeterSettings) {
            MeterSettingsBottomSheet(sheetState, eventHandler, null)
        }
    }
}
