/*
 * Pairs a resident count with a consumption value; both default to zero.
 */
package de.telnevio.apps.android.core.entity

class PlanningConsumptionByResident(
    val consumption: Int = 0,
    val residentsCount: Int = 0,
)
