package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

/**
 * One measurement set of a plant's energy balance (ApiMonitoring.set/total): the time it covers and
 * the values that the history, recent and totals repositories read. Every value is optional; a
 * missing one stays null.
 */
internal class ApiSet(
    @SerializedName("time") val time: String?,
    @SerializedName("pvGeneration") val pvGeneration: Double?,
    @SerializedName("directConsumption") val directConsumption: Double?,
    @SerializedName("totalConsumption") val totalConsumption: Double?,
    @SerializedName("totalGeneration") val totalGeneration: Double?,
    @SerializedName("batteryCharging") val batteryCharging: Double?,
    @SerializedName("batteryDischarging") val batteryDischarging: Double?,
    @SerializedName("batteryStateOfCharge") val batteryStateOfCharge: Double?,
    @SerializedName("gridFeedIn") val gridFeedIn: Double?,
    @SerializedName("gridConsumption") val gridConsumption: Double?,
    @SerializedName("selfConsumption") val selfConsumption: Double?,
    @SerializedName("selfConsumptionRate") val selfConsumptionRate: Double?,
    @SerializedName("autarkyRate") val autarkyRate: Double?,
)
