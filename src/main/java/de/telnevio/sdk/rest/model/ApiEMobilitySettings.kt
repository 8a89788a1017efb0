package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Data class for e-mobility settings. All fields are optional.
 */
data class ApiEMobilitySettings(
    @SerializedName("settingsType")
    val settingsType: String?,
    @SerializedName("chargingMode")
    val chargingMode: String?,
    @SerializedName("plannedChargingEndDate")
    val plannedChargingEndDate: String?,
    @SerializedName("energyToBeCharged")
    val energyToBeCharged: Int?
)
