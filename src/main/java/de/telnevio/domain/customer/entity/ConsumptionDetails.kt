/*
 * Consumption and tariff figures; only userId and additionalConsumers are reassignable, the rest
 * fixed at construction.
 */
package de.telnevio.domain.customer.entity

data class ConsumptionDetails(
    var userId: String = "",
    var additionalConsumers: List<PlanningProjectConsumer> = emptyList(),
    val annualConsumption: Double = 0.0,
    val consumptionProfileId: String = "",
    val feedInTariff: Double = 0.0,
    val electricityTariff: Double = 0.0,
    val selfConsumptionTariff: Double = 0.0
)
