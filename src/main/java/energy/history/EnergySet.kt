/*
 * Pairs a local timestamp with its pvGeneration value, stored as a Double.
 */
package energy.history

import org.threeten.bp.LocalDateTime

data class EnergySet(
    val time: LocalDateTime,
    val pvGeneration: Double,
)
