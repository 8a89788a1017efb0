/*
 * Turns a nullable consumption and resident-count pair into the core entity, or null if either
 * value is absent.
 */
package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.PlanningConsumptionByResident

data class ApiPlanningConsumptionByResident(
    val consumption: Int? = null,
    val residentsCount: Int? = null,
) {
    /**
     * Only nulls are rejected; zero or negative numbers pass through unchanged.
     */
    fun map(): PlanningConsumptionByResident? {
        val safeConsumption = consumption ?: return null
        val safeResidentsCount = residentsCount ?: return null
        return PlanningConsumptionByResident(
            safeConsumption,
            safeResidentsCount,
        )
    }
}
