/*
 * Bundles additional consumers, consumption profiles and tariffs as the planning inputs.
 */
package de.telnevio.sdk.entity

class PlanningSettings(
    val additionalConsumers: List<PlanningAdditionalConsumer>,
    val consumptionProfiles: List<PlanningConsumptionProfile>,
    val tariffs: PlanningTariffs
)
