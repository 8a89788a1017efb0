/*
 * Converts backend tariff figures into the entity, falling back to PlanningTariffs.NO_TARIFFS
 * instead of null.
 */
package de.telnevio.sdk.rest.model

import de.telnevio.sdk.entity.PlanningTariffs

internal data class ApiPlanningTariffs(
    val electricityTariff: Double? = null,
    val feedInTariff: Double? = null,
    val selfConsumptionTariff: Double? = null,
) {
    fun map(): PlanningTariffs =
        when {
            // All three tariffs must be present; if even one is null, the partial values are
            // discarded rather than used.
            electricityTariff != null && feedInTariff != null && selfConsumptionTariff != null -> PlanningTariffs(
                electricityTariff = electricityTariff,
                feedInTariff = feedInTariff,
                selfConsumptionTariff = selfConsumptionTariff,
            )
            else -> PlanningTariffs.NO_TARIFFS
        }
}
