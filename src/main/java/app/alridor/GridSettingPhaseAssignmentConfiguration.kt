/*
 * Holds a device set plus two maps keyed by ComponentId, one to configuration states and one to
 * options states; it only carries data and never checks that the keys match the devices.
 */
package app.alridor

import app.devices.DeviceItem
import grid.settings.model.EnrichedGridSettingConfigurationState
import grid.settings.model.EnrichedGridSettingOptionsState
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

data class GridSettingPhaseAssignmentConfiguration(
    val devices: Set<DeviceItem>,
    val configsMap: Map<ActivePowerFallbackRequestType.ComponentId, EnrichedGridSettingConfigurationState>,
    val optionsMap: Map<ActivePowerFallbackRequestType.ComponentId, EnrichedGridSettingOptionsState>
)
