/*
 * One dated energy entry: day number, PV generation and timestamp.
 */
package history.energy

import org.threeten.bp.LocalDateTime

data class EnergyUISet(
    val day: Int,
    val pvGeneration: Double,
    val time: LocalDateTime,
)
