/*
 * Holds the inputs for a profitability calculation: consumption details, location, roof areas and
 * whether a battery exists.
 */
package de.telnevio.domain.customer.entity

data class ProfitabilityCalculationData(
    val consumptionDetails: ConsumptionDetails?,
    val country: String = "",
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val roofAreas: List<RoofOrientationAndArea>,
    val batteryAvailable: Boolean
)
