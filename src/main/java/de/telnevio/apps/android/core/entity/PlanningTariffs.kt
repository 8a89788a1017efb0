/*
 * Holds three tariff rates for planning as doubles.
 */
package de.telnevio.apps.android.core.entity

class PlanningTariffs(
    val electricityTariff: Double,
    val feedInTariff: Double,
    val selfConsumptionTariff: Double,
) {

    companion object {
        /**
         * A shared instance with all three rates set to zero.
         */
        val NO_TARIFFS = PlanningTariffs(
            electricityTariff = 0.0,
            feedInTariff = 0.0,
            selfConsumptionTariff = 0.0,
        )
    }

}
