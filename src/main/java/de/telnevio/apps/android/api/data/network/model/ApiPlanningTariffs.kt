/*
 * Converts the three network tariff values into core tariffs, all or nothing.
 */
package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.PlanningTariffs

data class ApiPlanningTariffs(
    val electricityTariff: Double? = null,
    val feedInTariff: Double? = null,
    val selfConsumptionTariff: Double? = null,
) {
    fun map(): PlanningTariffs {
        // If any one is null, for example only feedInTariff, the other two are discarded and
        // NO_TARIFFS is returned.
        return if (electricityTariff != null && feedInTariff != null && selfConsumptionTariff != null) {
            PlanningTariffs(
                electricityTariff,
                feedInTariff,
                selfConsumptionTariff,
            )
        } else {
            PlanningTariffs.NO_TARIFFS
        }
    }
}
