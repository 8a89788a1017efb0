/*
 * Gson-mapped plant settings: an id, a name and three nullable Boolean flags for PV, battery and
 * energy meter.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiConfiguration(

    @SerializedName("plantId")
    val plantId: String?,

    @SerializedName("name")
    val plantName: String?,

    @SerializedName("plantWithPV")
    val plantWithPV: Boolean?,

    @SerializedName("plantWithBattery")
    val plantWithBattery: Boolean?,

    @SerializedName("plantWithEnergyMeter")
    val plantWithEnergyMeter: Boolean?
)
