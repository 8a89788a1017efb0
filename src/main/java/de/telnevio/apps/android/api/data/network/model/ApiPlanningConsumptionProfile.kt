/*
 * Maps a network consumption profile to the core entity. The result is null unless the id, name
 * and resident list are present and at least one resident entry maps.
 */
package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.PlanningConsumptionProfile

data class ApiPlanningConsumptionProfile(
    val consumptionByResidents: List<ApiPlanningConsumptionByResident>? = null,
    val consumptionProfileId: String? = null,
    val name: String? = null,
) {

    fun map(): PlanningConsumptionProfile? {
        val safeProfileId = consumptionProfileId ?: return null
        val safeName = name ?: return null
        // An empty but non-null list gets past this line and is then rejected by the check below.
        val safeConsumptionByResidents = consumptionByResidents ?: return null
        // A profile without any valid resident entry is dropped
        if (safeConsumptionByResidents.mapNotNull { it.map() }.isEmpty()) {
            return null
        }
        // Entries that fail to map are left out: three entries, one missing residentsCount, give a
        // profile with two.
        return PlanningConsumptionProfile(
            safeConsumptionByResidents.mapNotNull { it.map() },
            safeProfileId,
            safeName,
        )
    }
}
