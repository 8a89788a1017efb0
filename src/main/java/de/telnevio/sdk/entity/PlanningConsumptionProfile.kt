/*
 * Named consumption profile listing consumption per resident count; all fields default to empty.
 */
package de.telnevio.sdk.entity

class PlanningConsumptionProfile(
    val consumptionByResidents: List<PlanningConsumptionByResident> = emptyList(),
    val consumptionProfileId: String = "",
    val name: String = ""
)
