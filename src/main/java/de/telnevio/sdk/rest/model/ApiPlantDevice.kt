/*
 * Gson-mapped description of one device in a plant; each field is nullable, so any key missing
 * from the JSON leaves that property null.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiPlantDevice(
    @SerializedName("type") val type: String?,
    @SerializedName("product") val product: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("vendor") val vendor: String?,
    @SerializedName("generatorPower") val generatorPower: Float?,
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("name") val name: String?,
)
