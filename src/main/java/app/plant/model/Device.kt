/*
 * Holds one device's data as read by Gson, with each property taken from the JSON key named in its
 * annotation. Every field is nullable, so any key missing from the payload is left as null.
 */
package app.plant.model

import com.google.gson.annotations.SerializedName

class Device(
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("product")
    val product: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("serial")
    val serial: String?,
    @SerializedName("vendor")
    val vendor: String?,
    @SerializedName("generatorPower")
    val generatorPower: Double?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("deactivatedAt")
    val deactivatedAt: String?,
    @SerializedName("characteristic")
    val characteristic: DeviceCharacteristic?
)
