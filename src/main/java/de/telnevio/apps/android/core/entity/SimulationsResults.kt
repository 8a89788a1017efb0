/*
 * Carries the simulation outputs: total consumption, PV generation, the actual and future
 * remaining grid values, and two integer differences.
 */
package de.telnevio.apps.android.core.entity

class SimulationsResults(
    val difference: Int,
    val totalConsumption: Double,
    val pvGeneration: Double,
    val actualRemainingGrid: Double,
    val actualSimulatedDifference: Int,
    val futureRemainingGrid: Double,
)
