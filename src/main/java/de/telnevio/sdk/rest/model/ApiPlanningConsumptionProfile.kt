/*
 * Converts a backend consumption profile into the entity, requiring an id, a name and at least one
 * complete per-resident entry.
 */
package de.telnevio.sdk.rest.model

import de.telnevio.sdk.entity.PlanningConsumptionByResident
import de.telnevio.sdk.entity.PlanningConsumptionProfile

internal data class ApiPlanningConsumptionProfile(
    val consumptionByResidents: List<ApiPlanningConsumptionByResident>? = null,
    val consumptionProfileId: String? = null,
    val name: String? = null,
) {
    fun map(): PlanningConsumptionProfile? {
        if (consumptionProfileId == null || name == null) {
            return null
        }
        // Incomplete entries are dropped first. If the list is absent or no entry survives, the
        // whole profile maps to null; two entries with one lacking residentsCount keep one.
        val consumptionByResidents: List<PlanningConsumptionByResident> = consumptionByResidents
            ?.mapNotNull(ApiPlanningConsumptionByResident::map)
            ?.takeIf(List<PlanningConsumptionByResident>::isNotEmpty)
            ?: return null
        return PlanningConsumptionProfile(
            consumptionByResidents = consumptionByResidents,
            consumptionProfileId = consumptionProfileId,
            name = name,
        )
    }
}
