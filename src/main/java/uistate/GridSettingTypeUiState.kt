package uistate

import app.callback2.GridSettingTypeConfiguration
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The grid type screen: its devices (or loading) and the sheet shown. */
data class GridSettingTypeUiState(
    val content: GridTypesContent,
    val sheetState: SheetState.SheetStateBase,
)

sealed interface GridTypesContent {
    data object Loading : GridTypesContent
    data class Loaded(val gridTypes: List<Pair<ComponentId, GridSettingTypeConfiguration>>) : GridTypesContent
}
