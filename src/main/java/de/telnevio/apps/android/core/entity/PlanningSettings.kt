/*
 * Bundles additional consumers, consumption profiles and tariffs into one planning input.
 */
package de.telnevio.apps.android.core.entity

class PlanningSettings(
    val additionalConsumers: List<PlanningAdditionalConsumer>,
    val consumptionProfiles: List<PlanningConsumptionProfile>,
    val tariffs: PlanningTariffs,
)
