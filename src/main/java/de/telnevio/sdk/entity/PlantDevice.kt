package de.telnevio.sdk.entity

/**
 * Plant device entity.
 * Slot of [PlantDevices] list which represents device specific information of a SMA plant.
 *
 * @property type String representing the device type
 * @property product String representing the product name of the current device
 * @property productId String representing the product id of the current device
 * @property vendor String representing the vendor name of the current device
 * @property generatorPower Float representing the generator power
 * @property deviceId String representing the device id
 * @property name String representing the custom device name
 */
class PlantDevice(
    val type: String,
    val product: String,
    val productId: String,
    val vendor: String,
    val generatorPower: Float,
    val deviceId: String,
    val name: String
)
