package gridoption

import app.devices.DeviceItem
import grid.settings.model.GridSettingCode

/** One device's grid code: the installer's stored choice, else the device's own; its name and the codes the device offers. */
data class GridSettingCodeGroup(
    val device: DeviceItem,
    val gridSettingCode: GridSettingCode,
    val name: String?,
    val gridOptionItems: List<GridSettingCodeOptionItem>,
)

/** A code in the choice list. */
data class GridSettingCodeOptionItem(val gridSettingCode: GridSettingCode)
