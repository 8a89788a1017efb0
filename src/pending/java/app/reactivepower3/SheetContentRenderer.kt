package app.reactivepower3

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaActions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerSettingsBottomSheetContent

/**
 * rendering the right sheet based on the sheet state.
 * @param sheetStateHolder used as [ReactivePowerMetaActions] by the content.
 */
fun SheetContentRenderer(
    sheetStateHolder: ReactivePowerMetaActions,
): @Composable (SheetState.SheetStateBase) -> Unit = { sheetState ->
    when (sheetState) {
        is SheetState.ModeSheet -> ReactivePowerSettingsBottomSheetContent(sheetState, sheetStateHolder)
        else -> Unit
    }
}
