/*
 * Holds one time-stamped set of energy balance readings as Gson maps it from JSON. Each property
 * is filled from the JSON key named in its annotation. Every field is nullable, so a key missing
 * from the payload leaves null instead of failing the parse.
 */
package app.energy3

import com.google.gson.annotations.SerializedName

/**
 * Only two property names differ from their JSON keys: dateTime reads "time" and
 * selfSufficiencyRate reads "autarkyRate".
 */
data class ApiEnergyBalanceMeasurementSet(
    @SerializedName("time")
    val dateTime: String?,
    @SerializedName("pvGeneration")
    val pvGeneration: Double?,
    @SerializedName("directConsumption")
    val directConsumption: Double?,
    @SerializedName("totalConsumption")
    val totalConsumption: Double?,
    @SerializedName("batteryCharging")
    val batteryCharging: Double?,
    @SerializedName("batteryDischarging")
    val batteryDischarging: Double?,
    @SerializedName("batteryStateOfCharge")
    val batteryStateOfCharge: Double?,
    @SerializedName("gridFeedIn")
    val gridFeedIn: Double?,
    @SerializedName("gridConsumption")
    val gridConsumption: Double?,
    @SerializedName("totalGeneration")
    val totalGeneration: Double?,
    @SerializedName("selfConsumption")
    val selfConsumption: Double?,
    @SerializedName("autarkyRate")
    val selfSufficiencyRate: Double?,
    @SerializedName("selfConsumptionRate")
    val selfConsumptionRate: Double?,
    @SerializedName("selfSupply")
    val selfSupply: Double?,
    @SerializedName("usableStorageCapacityWithHealth")
    val usableStorageCapacityWithHealth: Double?,
    @SerializedName("pvConsumptionRate")
    val pvConsumptionRate: Double?,
    @SerializedName("batteryConsumptionRate")
    val batteryConsumptionRate: Double?,
    @SerializedName("gridConsumptionRate")
    val gridConsumptionRate: Double?,
    @SerializedName("batteryChargingDc")
    val batteryChargingDc: Double?,
    @SerializedName("batteryDischargingDc")
    val batteryDischargingDc: Double?,
)
