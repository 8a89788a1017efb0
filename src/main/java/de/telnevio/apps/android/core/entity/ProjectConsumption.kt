/*
 * Holds two Int figures, a profile identifier and a list of further consumers.
 */
package de.telnevio.apps.android.core.entity

data class ProjectConsumption(
    val residentsCount: Int,
    val annualConsumption: Int,
    val consumptionProfileId: String,
    val additionalConsumers: List<ProjectConsumer>,
)
