/*
 * Pairs a resident count with a consumption; both default to 0.
 */
package de.telnevio.sdk.entity

class PlanningConsumptionByResident(
    val consumption: Int = 0,
    val residentsCount: Int = 0
)
