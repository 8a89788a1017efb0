/*
 * Carries an energy-mix response parsed by Gson: the device it belongs to, a list of measurement
 * sets and an overall status.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiEnergyMix(
    @SerializedName("device")
    val device: EnergyDevice?,
    @SerializedName("set")
    val set: List<MeasurementSet>?,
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
     * One measurement row. Every value is nullable, so a JSON key that is missing stays null
     * rather than becoming zero.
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
     * Gson matches these constants by name, so the JSON must send Off, Ok, Warning or Unknown
     * exactly; any other string gives null.
     */
    enum class EnergyStatus {
        Off,
        Ok,
        Warning,
        Unknown
    }
}
