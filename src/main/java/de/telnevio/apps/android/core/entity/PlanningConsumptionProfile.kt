/*
 * Names a consumption profile holding per-resident-count consumption entries; every field defaults
 * to empty.
 */
package de.telnevio.apps.android.core.entity

class PlanningConsumptionProfile(
    val consumptionByResidents: List<PlanningConsumptionByResident> = emptyList(),
    val consumptionProfileId: String = "",
    val name: String = "",
)
