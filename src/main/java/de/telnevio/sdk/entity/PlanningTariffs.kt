/*
 * Electricity, feed-in and self-consumption tariffs as doubles.
 */
package de.telnevio.sdk.entity

class PlanningTariffs(
    val electricityTariff: Double,
    val feedInTariff: Double,
    val selfConsumptionTariff: Double
) {
    companion object {
        /**
         * Placeholder with every tariff at 0.0.
         */
        val NO_TARIFFS: PlanningTariffs = PlanningTariffs(0.0, 0.0, 0.0)
    }
}
