/*
 * Inputs for a profitability estimate: location, roof areas, consumption details and whether a
 * battery exists.
 */
package de.telnevio.apps.android.core.entity

data class ProfitabilityParams(
    val country: String,
    val longitude: Double,
    val latitude: Double,
    val roofAreas: List<RoofParams>,
    val consumptionDetails: ConsumptionParams,
    val batteryAvailable: Boolean
)
