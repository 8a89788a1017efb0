/*
 * Internal Gson model joining a device, a set type string and a list of time and consumption
 * entries.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiDeviceConsumption(

    @SerializedName("device")
    val device: ApiPlantDevice?,

    @SerializedName("setType")
    val setType: String?,

    @SerializedName("set")
    val set: List<ApiDeviceConsumptionSet>?

)
