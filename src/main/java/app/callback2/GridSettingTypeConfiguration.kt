package app.callback2

import app.deviceinfo.DeviceInfoState
import grid.settings.model.GridSettingType

/** One device's row on the grid type screen: the types offered for its code and the one chosen. */
data class GridSettingTypeConfiguration(
    val deviceInformation: DeviceInfoState,
    val gridSettingTypes: List<GridSettingType>,
    val selectedGridType: GridSettingType,
    val isSystemManager: Boolean,
)
