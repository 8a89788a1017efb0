/*
 * Combines the reactive-power core settings content state with the bottom sheet state in one
 * value.
 */
package app.reactivepower2

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class ReactivePowerCoreSettingsUiState(
    val contentState: ReactivePowerCoreSettingsContentUiState,
    val sheetState: SheetState.SheetStateBase
)
