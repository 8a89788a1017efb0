/*
 * Bundles annual consumption, three tariffs, a consumption profile id and additional consumer
 * strings.
 */
package de.telnevio.apps.android.core.entity

data class ConsumptionParams(
    val annualConsumption: Double,
    val feedInTariff: Float,
    val electricityTariff: Float,
    val selfConsumptionTariff: Float,
    val consumptionProfileId: String,
    val additionalConsumers: List<String>
)
