/*
 * Holds an additional consumer as received from the backend, with every field optional, and turns
 * it into the SDK entity.
 */
package de.telnevio.sdk.rest.model

import de.telnevio.sdk.entity.PlanningAdditionalConsumer

internal data class ApiPlanningAdditionalConsumer(
    val consumerId: String? = null,
    val consumption: Int? = null,
    val name: String? = null,
    val type: String? = null,
) {
    fun map(): PlanningAdditionalConsumer? {
        // If any field is missing, the consumer maps to null, and ApiPlanningSettings drops it.
        if (consumerId == null || consumption == null || name == null || type == null) {
            return null
        }
        return PlanningAdditionalConsumer(
            consumerId = consumerId,
            consumption = consumption,
            name = name,
            type = type,
        )
    }
}
