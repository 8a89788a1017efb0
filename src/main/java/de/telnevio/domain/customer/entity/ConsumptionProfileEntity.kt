/*
 * Named consumption profile listing consumption per residents count; defaults give an empty,
 * unnamed profile.
 */
package de.telnevio.domain.customer.entity

data class ConsumptionProfileEntity(
    val consumptionByResidents: List<ConsumptionByResidentEntity> = emptyList(),
    val consumptionProfileId: String = "",
    val name: String = ""
)
