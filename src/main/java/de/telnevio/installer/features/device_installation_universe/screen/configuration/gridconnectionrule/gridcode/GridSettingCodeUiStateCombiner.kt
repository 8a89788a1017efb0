package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.apierror.DataState
import app.apierror.Resource
import grid.code.ui.SettingsState as GridSettingCodeState
import grid.code.ui.GridSettingCodeUiState

// Only the first two states go into the UI state; the other two are combined but not used.
internal fun combineGridSettingCodeUiState(
    customSelectedGridSettingsState: GridSettingCodeState,
    selectedCodeState: SheetState.SheetStateBase,
    selectedCodeListState: DataState<Unit>,
    gridOptionsState: Resource<Unit>,
): GridSettingCodeUiState =
    GridSettingCodeUiState(customSelectedGridSettingsState, selectedCodeState)
