package app.plant.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property maps to the JSON key named in its annotation; any key missing from the payload
 * leaves that property null.
 */
class Device(
    @b_2("deviceId")
    val deviceId: String?,
    @b_2("name")
    val name: String?,
    @b_2("timezone")
    val timezone: String?,
    @b_2("type")
    val type: String?,
    @b_2("product")
    val product: String?,
    @b_2("productId")
    val productId: String?,
    @b_2("serial")
    val serial: String?,
    @b_2("vendor")
    val vendor: String?,
    @b_2("generatorPower")
    val generatorPower: Double?,
    @b_2("isActive")
    val isActive: Boolean?,
    @b_2("deactivatedAt")
    val deactivatedAt: String?,
    @b_2("characteristic")
    val characteristic: DeviceCharacteristic?
)
