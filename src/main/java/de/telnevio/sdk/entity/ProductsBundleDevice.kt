package de.telnevio.sdk.entity

/**
 * Models of bundle devices.
 * @param count amount of device.
 * @param description the description of a device.
 * @param name the name of a device.
 * @param susyId a SUSy ID of a device.
 * @param productId a product ID of a device.
 * */
class ProductsBundleDevice(
    val count: Int,
    val description: String,
    val name: String,
    val susyId: String,
    val productId: String
)
