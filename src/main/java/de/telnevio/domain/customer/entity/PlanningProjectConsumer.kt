/*
 * Consumer reference that toSdk maps one-to-one onto the SDK ProjectConsumer, used for each
 * additional consumer of a consumption.
 */
package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.ProjectConsumer

data class PlanningProjectConsumer(
    val consumerId: String,
    val consumerType: String,
) {
    fun toSdk(): ProjectConsumer =
        ProjectConsumer(
            consumerId = consumerId,
            consumerType = consumerType,
        )
}
