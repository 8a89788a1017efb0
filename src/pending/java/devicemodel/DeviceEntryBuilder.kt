/*
 * Builds per-device power-class view state, with one entry for each configured component id that
 * has a matching device. Iteration is driven by configsMap; options, updated classes and submit
 * results are looked up by the same id, so ids found only in those maps produce nothing. Each
 * entry keeps the offered classes allowed in the region, picks the class value to show, and maps
 * the submit result to an upgrade state.
 */
package devicemodel

import app.apierror.Resource
import app.device.upgrade.UiDeviceNorleToClassConfig
import app.device.upgrade.UpgradeState
import app.devices.DeviceItem
import app.deviceinfo.DeviceInfoState
import app.factory.toUiImage
import app.model2.ModelTagName
import app.device2.GarvaVoRequestType.ComponentId
import powerselect.PowerClass
import powerselect.PowerSelectConfiguration
import powerselect.PowerSelectOptions

object DeviceEntryBuilder {
    fun buildDeviceEntries(
        devices: Set<DeviceItem>,
        configsMap: Map<ComponentId, PowerSelectConfiguration>,
        optionsMap: Map<ComponentId, PowerSelectOptions?>,
        modelTagNamesForRegion: List<ModelTagName>,
        successfullyUpdatedPowerClasses: Map<ComponentId, PowerClass>,
        submitUpdateResults: Map<ComponentId, Resource<Unit>?>,
    ): Map<ComponentId, UiDeviceNorleToClassConfig> =
        configsMap.mapNotNull { (id, config) ->
            val options = optionsMap[id]
            // A device matches when its state equals the id; with several matches, the first in
            // the set's iteration order wins.
            val deviceItem = devices.firstOrNull { it.state == id }
            val updatedPowerClassValue = successfullyUpdatedPowerClasses[id]?.value
            val updateResult = submitUpdateResults[id]

            if (deviceItem != null) {
                // Keeps options whose value equals some region tag name; null options or an empty
                // tag list give an empty list.
                val powerClasses = options?.powerClasses.orEmpty()
                    .filter { powerClass ->
                        modelTagNamesForRegion.any { modelTag -> modelTag.value == powerClass.value }
                    }
                // Null when config.powerClass is not among the options; with no update either,
                // deviceInfo falls back to deviceItem.toUiImage() alone.
                val powerClassConfig = options?.powerClasses
                    .orEmpty()
                    .firstOrNull { powerClass -> powerClass.value == config.powerClass }
                // Without a successful update, the configured power class is shown
                val powerClassValue = updatedPowerClassValue ?: powerClassConfig?.value
                UiDeviceNorleToClassConfig(
                    powerClasses = powerClasses,
                    isPrimaryDevice = deviceItem is DeviceItem.CurrentDevice && deviceItem.isSystemManager,
                    upgradeState = when (updateResult) {
                        is Resource.Loading -> UpgradeState.UpgradeInProgress
                        is Resource.Success -> UpgradeState.UpgradeSuccess
                        is Resource.Error -> UpgradeState.UpgradeError
                        is Resource.Empty -> UpgradeState.Initial
                        // An id with no submitted update is treated like an empty result.
                        null -> UpgradeState.Initial
                    },
                    deviceInfo = if (powerClassValue != null) {
                        DeviceInfoState.withDeviceName(
                            deviceItem.toUiImage(),
                            powerClassValue,
                        )
                    } else {
                        deviceItem.toUiImage()
                    },
                )
            } else {
                // Ids without a device yield null here, and mapNotNull drops them.
                null
            }?.let { id to it }
        }.toMap()
}
