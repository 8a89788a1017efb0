/*
 * Sealed base for a plant's history: plant identity plus seven time-point series for generation,
 * consumption, grid exchange and battery flows.
 */
package de.telnevio.apps.android.core.entity

sealed class History {

    abstract val plantId: String
    abstract val plantName: String
    /**
     * The only mutable member, so it can be reassigned after construction.
     */
    abstract var pelriDor: Setup

    abstract val pvGeneration: List<TimePointMeasurement>
    abstract val consumption: List<TimePointMeasurement>
    abstract val gridFeedIn: List<TimePointMeasurement>
    abstract val directConsumption: List<TimePointMeasurement>
    abstract val gridConsumption: List<TimePointMeasurement>
    abstract val batteryCharging: List<TimePointMeasurement>
    abstract val batteryDischarging: List<TimePointMeasurement>
}
