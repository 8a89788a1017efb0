/*
 * Holds simulation figures: both differences are Int, while consumption, generation and grid
 * values are Double.
 */
package de.telnevio.sdk.entity

class SimulationsResults(
    val difference: Int,
    val totalConsumption: Double,
    val pvGeneration: Double,
    val actualRemainingGrid: Double,
    val actualSimulatedDifference: Int,
    val futureRemainingGrid: Double,
)
