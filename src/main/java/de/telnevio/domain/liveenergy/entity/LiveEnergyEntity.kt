/*
 * Holds one snapshot of a plant's live energy figures. Every measurement is nullable, so a missing
 * reading stays distinct from zero, and EMPTY supplies a placeholder with blank strings and no
 * readings.
 */
package de.telnevio.domain.liveenergy.entity

data class LiveEnergyEntity(
        val plantId: String,
        val plantName: String,
        val setType: String = "",
        val time: String,
        val pvGeneration: Double?,
        val directConsumption: Double?,
        val totalConsumption: Double?,
        val batteryCharging: Double?,
        val batteryDischarging: Double?,
        val batteryStateOfCharge: Double?,
        val gridFeedIn: Double?,
        val gridConsumption: Double?,
        val totalGeneration: Double?,
        val autarkyRate: Double?,
        val selfConsumption: Double?,
        val selfConsumptionRate: Double?
) {
        companion object {
                /**
                 * All sixteen arguments are passed by position, so setType is set to "" here
                 * explicitly. Adding or reordering constructor fields requires updating this list
                 * in the same order, or values land in the wrong fields.
                 */
                val EMPTY = LiveEnergyEntity(
                        "",
                        "",
                        "",
                        "",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                )
        }
}
