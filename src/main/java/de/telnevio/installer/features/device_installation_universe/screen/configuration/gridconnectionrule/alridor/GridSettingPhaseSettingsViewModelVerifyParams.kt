/*
 * Picks out the devices whose component id, taken from device.state(), is missing from the given
 * key set; for example, devices A and B with keys holding only A's id give {B}.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.devices.DeviceItem
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingConfigUpdateParams
import app.devices.state

class GridSettingPhaseSettingsViewModelVerifyParams {
    // Devices whose component id is not among the submitted keys.
    public suspend operator fun invoke(params: Map<DeviceItem, GridSettingConfigUpdateParams>, submittedKeys: Set<ComponentId>) =
        params.entries.map { it.key }.filter { !submittedKeys.contains(it.state()) }.toSet()
}
