package de.telnevio.sdk.entity

/**
 * Profitability calculation parameters.
 * @param country country of an object.
 * @param longitude longitude of an object.
 * @param latitude latitude of an object.
 * @param roofAreas list of available roof parameters.
 * @param consumptionDetails consumption parameters.
 * @param batteryAvailable indicator of presence of battery for the device.
 */
data class ProfitabilityParams(
    val country: String,
    val longitude: Double,
    val latitude: Double,
    val roofAreas: List<RoofParams>,
    val consumptionDetails: ConsumptionParams,
    val batteryAvailable: Boolean
)
