/*
 * Holds the selected grid setting type together with the set of selectable types and the device
 * info state.
 */
package app.grid.settings

import app.deviceinfo.DeviceInfoState
import grid.settings.model.GridSettingType

data class GridSettingTypeConfig(
    val selectedGridType: GridSettingType,
    val availableGridTypes: Set<GridSettingType>,
    val deviceInfo: DeviceInfoState
)
