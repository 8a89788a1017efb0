package grid.code.ui

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import gridoption.GridSettingCodeGroup

/** The grid code screen: the devices' codes once read, and the sheet shown. */
data class GridSettingCodeUiState(val settings: SettingsState, val sheetState: SheetState.SheetStateBase)

sealed interface SettingsState {
    data object Initial : SettingsState
    data class Loaded(val gridCodes: Map<ComponentId, GridSettingCodeGroup>) : SettingsState
}
