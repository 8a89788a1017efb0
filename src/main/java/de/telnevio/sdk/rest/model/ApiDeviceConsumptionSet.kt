/*
 * One entry of a consumption series, a time string and a Double value.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiDeviceConsumptionSet(

    @SerializedName("time")
    val time: String?,

    @SerializedName("consumption")
    val consumption: Double?
)
