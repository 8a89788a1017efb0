/*
 * Pairs the bottom sheet's state with the meter content state, which decides what the meter list
 * shows.
 */
package app.ui.meter

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterState

data class MeterSettingsUiState(
    val sheetState: SheetState.SheetStateBase,
    val contentState: MeterState,
)
