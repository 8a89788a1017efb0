/*
 * Holds three tariff rates as an immutable value, with a shared NO_TARIFFS instance in which every
 * rate is 0.0.
 */
package de.telnevio.domain.customer.entity

data class TariffsEntity(
    val electricityTariff: Double,

    val feedInTariff: Double,

    val selfConsumptionTariff: Double,
) {
    companion object {
        val NO_TARIFFS =
            TariffsEntity(
                electricityTariff = 0.0,
                feedInTariff = 0.0,
                selfConsumptionTariff = 0.0
            )
    }
}
