/*
 * Carries a live energy-mix response parsed by Gson. Unlike in ApiEnergyMix, its set key holds a
 * single measurement set, not a list.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiLiveEnergyMix(
    @SerializedName("device")
    val device: EnergyDevice?,
    @SerializedName("set")
    val set: MeasurementSet?,
    @SerializedName("status")
    val status: EnergyStatus?
) {

    class EnergyDevice(
        @SerializedName("deviceId")
        val deviceId: String?,
        @SerializedName("name")
        val name: String?
    )

    /**
     * Uses the same keys as the set in ApiEnergyMix; every value is nullable, so a key absent from
     * the JSON stays null.
     */
    class MeasurementSet(
        @SerializedName("setType")
        val setType: String?,
        @SerializedName("time")
        val time: String?,
        @SerializedName("pvConsumptionRate")
        val pvConsumptionRate: Double?,
        @SerializedName("batteryConsumptionRate")
        val batteryConsumptionRate: Double?,
        @SerializedName("gridConsumptionRate")
        val gridConsumptionRate: Double?,
        @SerializedName("autarkyRate")
        val autarkyRate: Double?,
        @SerializedName("batteryStateOfCharge")
        val batteryStateOfCharge: Double?,
        @SerializedName("totalConsumption")
        val totalConsumption: Double?
    )

    /**
     * Gson matches these constants by name, so any status string other than these four gives null.
     */
    enum class EnergyStatus {
        Off,
        Ok,
        Warning,
        Unknown
    }
}
