/*
 * Gson-mapped installation settings of one plant, covering power ratings, tariff, start-up time
 * and orientation.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys without the plant prefix map onto plant-prefixed properties, so a property can be
 * renamed without changing the wire format; startUpUtc stays an unparsed string.
 */
internal class ApiPlantInstallation(
    @SerializedName("plantId") val plantId: String?,
    @SerializedName("name") val plantName: String?,
    @SerializedName("description") val plantDescription: String?,
    @SerializedName("peakPower") val plantPeakPower: Double?,
    @SerializedName("dcPowerInputMax") val plantDcPowerInputMax: Double?,
    @SerializedName("feedInTariff") val plantFeedInTariff: Double?,
    @SerializedName("startUpUtc") val plantStartUpUtc: String?,
    @SerializedName("orientation") val plantOrientation: ApiOrientation?,
)
