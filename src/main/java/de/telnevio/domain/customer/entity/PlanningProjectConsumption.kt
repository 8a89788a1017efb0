/*
 * Household consumption data that toSdk turns into the SDK ProjectConsumption, passing the numbers
 * and profile id through unchanged.
 */
package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.ProjectConsumption

data class PlanningProjectConsumption(
    val residentsCount: Int,
    val annualConsumption: Int,
    val consumptionProfileId: String,
    val additionalConsumers: List<PlanningProjectConsumer>,
) {
    fun toSdk(): ProjectConsumption =
        ProjectConsumption(
            residentsCount = residentsCount,
            annualConsumption = annualConsumption,
            consumptionProfileId = consumptionProfileId,
            additionalConsumers = additionalConsumers.map { it.toSdk() },
        )
}
