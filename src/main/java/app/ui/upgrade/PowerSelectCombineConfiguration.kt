/*
 * Bundles devices with their power-select configurations and options, keyed by component id, plus
 * the model tag names for a region. An options entry may map to null, which differs from a missing
 * key.
 */
package app.ui.upgrade

import app.devices.DeviceItem
import app.model2.ModelTagName
import powerselect.PowerSelectConfiguration
import powerselect.PowerSelectOptions
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

internal data class PowerSelectCombineConfiguration(
    val devices: Set<DeviceItem>,
    val configsMap: Map<ActivePowerFallbackRequestType.ComponentId, PowerSelectConfiguration>,
    val optionsMap: Map<ActivePowerFallbackRequestType.ComponentId, PowerSelectOptions?>,
    val modelTagNamesForRegion: List<ModelTagName>
)
