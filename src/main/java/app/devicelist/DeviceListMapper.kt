/*
 * Converts a device list into an enriched list and back again. Each device gains a display name
 * and an image identifier, both looked up by its model tag. The reverse conversion drops only
 * those added fields.
 */
package app.devicelist

import app.devices.EnrichedDeviceList
import app.devices.EnrichedDigitalTwinDevice
import app.model2.ModelTagName
import model.ModelTagId
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import de.telnevio.apps.android.digitaltwin.entity.device.management.DigitalTwinDevice
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier

internal
/**
 * Both device lists are mapped in their own order, and the count limit and extra properties are
 * carried over unchanged.
 */
fun DeviceList.toDeviceListState(
    imageIdentifiers: Map<ModelTagId, ImageIdentifier>,
    modelTagNames: Map<ModelTagId, ModelTagName>
): EnrichedDeviceList = EnrichedDeviceList(
    discoveredDevices = discoveredDevices.map { it.toDeviceState(imageIdentifiers, modelTagNames) },
    registeredDevices = registeredDevices.map { it.toDeviceState(imageIdentifiers, modelTagNames) },
    maxAllowedDevices = maxAllowedDevices,
    additionalProperties = additionalProperties
)

private
fun DigitalTwinDevice.toDeviceState(
    imageIdentifiers: Map<ModelTagId, ImageIdentifier>,
    modelTagNames: Map<ModelTagId, ModelTagName>
): EnrichedDigitalTwinDevice {
    val modelTagId: ModelTagId? = this.modelTagId
    // A missing or null model tag, or one with no entry in the map, falls back to the unknown
    // image.
    val imageIdentifier: ImageIdentifier = imageIdentifiers.get(key = modelTagId) ?: ImageIdentifier.Unknown
    val modelTagName: String? = modelTagNames.get(key = modelTagId)?.value
    // The display name uses the model tag's name when one is found, and the device's model
    // otherwise.
    return EnrichedDigitalTwinDevice(
        digitalTwinDevice = this,
        displayName = modelTagName ?: this.model,
        imageIdentifier = imageIdentifier
    )
}

internal
/**
 * Unwraps each enriched device back to the device it was built from.
 */
fun EnrichedDeviceList.toDeviceList(): DeviceList = DeviceList(
    discoveredDevices = discoveredDevices.map { it.digitalTwinDevice },
    registeredDevices = registeredDevices.map { it.digitalTwinDevice },
    maxAllowedDevices = maxAllowedDevices,
    additionalProperties = additionalProperties
)
