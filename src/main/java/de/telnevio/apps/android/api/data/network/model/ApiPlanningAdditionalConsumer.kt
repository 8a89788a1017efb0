/*
 * Converts a network record of an extra consumer into the core entity. Every field is nullable,
 * and the result is null when any one of them is missing.
 */
package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.PlanningAdditionalConsumer

data class ApiPlanningAdditionalConsumer(
    val consumerId: String? = null,
    val consumption: Int? = null,
    val name: String? = null,
    val type: String? = null,
) {
    fun map(): PlanningAdditionalConsumer? {
        // Each elvis return gives null for the whole record, so callers can drop it with
        // mapNotNull.
        val safeId = consumerId ?: return null
        val safeConsumption = consumption ?: return null
        val safeName = name ?: return null
        val safeType = type ?: return null

        return PlanningAdditionalConsumer(
            safeId,
            safeConsumption,
            safeName,
            safeType,
        )
    }
}
