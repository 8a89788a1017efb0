/*
 * Sealed base that gives every history variant a plant id, name, PV generation and consumption
 * series, plus a mutable minimalSetup flag.
 */
package de.telnevio.sdk.entity

sealed class History {

    abstract val plantId: String

    abstract val plantName: String

    abstract val pvGeneration: List<TimePointMeasurement>

    abstract val consumption: List<TimePointMeasurement>

    abstract var minimalSetup: Boolean

}
