/*
 * Converts one backend entry pairing a resident count with a consumption into the entity.
 */
package de.telnevio.sdk.rest.model

import de.telnevio.sdk.entity.PlanningConsumptionByResident

internal data class ApiPlanningConsumptionByResident(
    val consumption: Int? = null,
    val residentsCount: Int? = null,
) {
    fun map(): PlanningConsumptionByResident? {
        // Both numbers must be present, or the entry maps to null.
        if (consumption == null || residentsCount == null) {
            return null
        }
        return PlanningConsumptionByResident(
            consumption = consumption,
            residentsCount = residentsCount,
        )
    }
}
