/*
 * One inverter norm read by Gson: a numeric tag, display text, tooltip, the country codes it
 * applies to and the device types it covers.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName

data class ApiInverterNorms(
    @SerializedName("tag")
    val tagId: Int?,
    @SerializedName("text")
    val name: String?,
    @SerializedName("tooltip")
    val description: String?,
    @SerializedName("countries")
    val countryCodes: List<String>?,
    @SerializedName("deviceTypes")
    val deviceTypes: List<DeviceTypes>?,
) {
    /**
     * Gson matches these by constant name against the deviceTypes strings; an unknown string
     * becomes a null entry in the list.
     */
    enum class DeviceTypes {
        PV,
        BAT,
        HYB,
    }
}
