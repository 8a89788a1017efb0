/*
 * Builds planning settings from the network response and never returns null. Missing lists become
 * empty lists, and entries that fail to map are skipped.
 */
package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.PlanningSettings
import de.telnevio.apps.android.core.entity.PlanningTariffs

data class ApiPlanningSettings(
    val additionalConsumers: List<ApiPlanningAdditionalConsumer>? = null,
    val consumptionProfiles: List<ApiPlanningConsumptionProfile>? = null,
    val tariffs: ApiPlanningTariffs? = null,
) {
    fun map(): PlanningSettings {
        return PlanningSettings(
            additionalConsumers?.mapNotNull { it.map() } ?: emptyList(),
            consumptionProfiles?.mapNotNull { it.map() } ?: emptyList(),
            tariffs?.map() ?: PlanningTariffs.NO_TARIFFS,
        )
    }
}
