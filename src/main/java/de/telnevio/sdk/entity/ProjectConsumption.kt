/*
 * Bundles resident count, annual consumption, profile identifier and any additional consumers into
 * one value.
 */
package de.telnevio.sdk.entity

data class ProjectConsumption(
    val residentsCount: Int,
    val annualConsumption: Int,
    val consumptionProfileId: String,
    val additionalConsumers: List<ProjectConsumer>,
)
