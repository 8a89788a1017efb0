/*
 * Joins four per-component inputs keyed by component id (configuration states, phase options, user
 * phase assignments and the device set) into one UI phase config per component. Iteration is
 * driven by the configurations map, so a component absent there is never emitted. Any component
 * lacking usable options, a matching device or an energy-manager phase is dropped.
 */
package app.mapping.devices

import app.device2.GarvaVoRequestType
import app.devices.DeviceItem
import app.factory.toUiImage
import app.devices.state
import app.gridsettings.model.GridSettingPhaseId
import app.callback.UiDeviceGridSettingPhaseConfig
import grid.settings.model.EnrichedGridSettingConfigurationState
import grid.settings.model.EnrichedGridSettingOptionsState

/**
 * Builds the UI phase configuration for every configured component that has phase options,
 * a matching device and a phase reported by the energy manager.
 */
public fun mapDevicesToConfigs(
    devices: Set<DeviceItem>,
    configurations: Map<GarvaVoRequestType.ComponentId, EnrichedGridSettingConfigurationState>,
    options: Map<GarvaVoRequestType.ComponentId, EnrichedGridSettingOptionsState>,
    assignments: Map<GarvaVoRequestType.ComponentId, GridSettingPhaseId>,
): Map<GarvaVoRequestType.ComponentId, UiDeviceGridSettingPhaseConfig> {
    val result = mutableListOf<Pair<GarvaVoRequestType.ComponentId, UiDeviceGridSettingPhaseConfig>>()
    configurations.entries.forEach { (systemManagerId, configurationState) ->
        val options = options[systemManagerId]
        // Takes the first device whose state() equals the component id; with no match the
        // component is skipped.
        val deviceItem = devices.find { it.state() == systemManagerId }
        val selectedByUser = assignments[systemManagerId]?.value
        val selectedByEnergyManager = configurationState.gridSettingPhase.value
        val config = when {
            options == null || options.gridSettingPhases.isEmpty() || deviceItem == null || selectedByEnergyManager == null -> null
            else -> {
                val phaseList = options.gridSettingPhases
                val enriched = phaseList.map { it.gridSettingPhaseId }
                val manager = enriched.find { it.value == selectedByEnergyManager.gridSettingPhaseId.value }
                // Selection order is the user's assignment, then the energy manager's phase if it
                // is among the options, else the lowest option id; for options 1, 2, 3, no
                // assignment and a manager phase of 5, phase 1 is chosen.
                val phase = selectedByUser ?: manager?.value ?: phaseList.minBy { it.gridSettingPhaseId.value }.gridSettingPhaseId.value
                UiDeviceGridSettingPhaseConfig(
                    gridSettingPhases = phaseList,
                    selectedPhaseId = GridSettingPhaseId(phase),
                    isSystemManager = deviceItem is DeviceItem.CurrentDevice && deviceItem.isSystemManager,
                    deviceInformation = deviceItem.toUiImage(),
                )
            }
        }
        if (config != null) {
            result.add(Pair(systemManagerId, config))
        }
    }
    return result.toMap()
}
