package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import phasestate.GridPhaseState
import phasestate.GridPhaseStateSealed

/**
 * Combines the connection state and sheet state into one screen state without changing either.
 */
class GridSettingPhaseSettingsViewModelUiState {
    public suspend fun invoke(connectionState: GridPhaseStateSealed, sheetState: SheetState.SheetStateBase): GridPhaseState = GridPhaseState(connectionState, sheetState)
}
