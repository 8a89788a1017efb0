/*
 * Joins the per-device maps into one grid code group per device. A device with no read
 * configuration is dropped, and a device with no options gets an empty choice list.
 */
package grid.code.options

import app.device2.GarvaVoRequestType.ComponentId
import app.devices.DeviceItem
import app.gridsettings.model.GridSettingCodeId
import grid.settings.model.EnrichedGridSettingConfigurationState
import grid.settings.model.EnrichedGridSettingOptionsState
import grid.settings.model.GridSettingCode
import gridoption.GridSettingCodeGroup
import gridoption.GridSettingCodeOptionItem

/** Each device whose settings were read, with the code stored for it (else its own) and the codes it offers. */
fun buildGridCodes(
    devices: Set<DeviceItem>,
    configs: Map<ComponentId, EnrichedGridSettingConfigurationState>,
    options: Map<ComponentId, EnrichedGridSettingOptionsState>,
    storedCodes: Map<ComponentId, GridSettingCodeId>,
): Map<ComponentId, GridSettingCodeGroup> = devices.mapNotNull { device ->
    val config = configs[device.id] ?: return@mapNotNull null
    val offered = options[device.id]?.gridSettingCodes.orEmpty()
    // A stored id found among the offered codes takes that offered entry. A stored id not offered
    // becomes GridSettingCode(id, null). With no stored id, the configuration's own code is used.
    val code = storedCodes[device.id]?.let { id -> offered.firstOrNull { it.gridSettingCodeId == id } ?: GridSettingCode(id, null) }
        ?: config.gridSettingCode.value
    device.id to GridSettingCodeGroup(device, code, code.name, offered.map(::GridSettingCodeOptionItem))
}.toMap()
