/*
 * Builds the configuration update for each device once the voltage and active-power component
 * lookups have both succeeded, combining them with the phase selection for that device's
 * component.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import app.devices.DeviceItem
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingConfigUpdateParams
import app.gridsettings.model.GridSettingPhaseId
import app.gridsettings.model.GridSettingTypeId
import app.devices.state

class GridSettingPhaseSettingsViewModelUpdateParametersFlow(
    @JvmField val selectedDevices: Set<DeviceItem>
) {
    // Builds the update parameters per device once both component resources have loaded.
    public suspend operator fun invoke(
        voltageComponent: Resource<Map<ComponentId, GridSettingCodeId>>,
        activePowerComponent: Resource<Map<ComponentId, GridSettingTypeId>>,
        phaseSettingsConfig: Map<ComponentId, GridSettingPhaseId>
    ): Map<DeviceItem, GridSettingConfigUpdateParams> {
        // Both must be Success; Loading, Empty or Error on either side yields an empty map, so no
        // device gets parameters until both lookups finish.
        if (voltageComponent is Resource.Success && activePowerComponent is Resource.Success) {
            // Each device is looked up by device.state() in all three maps, and a missing key
            // gives null for that field; for example, a voltage map covering only device A leaves
            // B's voltage code null.
            return selectedDevices.associateWith { device ->
                GridSettingConfigUpdateParams(voltageComponent.value?.get(device.state()), activePowerComponent.value?.get(device.state()), phaseSettingsConfig[device.state()])
            }
        } else {
            return emptyMap()
        }
    }
}
