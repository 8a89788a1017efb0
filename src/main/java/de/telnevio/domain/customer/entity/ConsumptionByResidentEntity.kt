/*
 * Pairs a residents count with a consumption value; both default to zero.
 */
package de.telnevio.domain.customer.entity

data class ConsumptionByResidentEntity(
    val consumption: Int = 0,
    val residentsCount: Int = 0
)
