/*
 * Maps backend planning settings into the entity and never yields null: absent parts become empty
 * lists or no tariffs.
 */
package de.telnevio.sdk.rest.model

import de.telnevio.sdk.entity.PlanningSettings
import de.telnevio.sdk.entity.PlanningTariffs

internal data class ApiPlanningSettings(
    val additionalConsumers: List<ApiPlanningAdditionalConsumer>? = null,
    val consumptionProfiles: List<ApiPlanningConsumptionProfile>? = null,
    val tariffs: ApiPlanningTariffs? = null,
) {
    fun map(): PlanningSettings =
        PlanningSettings(
            additionalConsumers = additionalConsumers?.mapNotNull { it.map() } ?: emptyList(),
            consumptionProfiles = consumptionProfiles?.mapNotNull { it.map() } ?: emptyList(),
            tariffs = tariffs?.map() ?: PlanningTariffs.NO_TARIFFS,
        )
}
