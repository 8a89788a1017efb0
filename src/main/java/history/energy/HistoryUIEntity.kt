/*
 * Energy history for display: the per-day entries plus totals for battery charge and discharge, PV
 * generation, grid feed-in, grid consumption and total consumption.
 */
package history.energy

data class HistoryUIEntity(
    val energySetList: List<EnergyUISet>,
    val batteryCharging: Double,
    val batteryDischarging: Double,
    val pvGeneration: Double,
    val gridFeedIn: Double,
    val gridConsumption: Double,
    val totalConsumption: Double,
) {
    companion object {
        init {
            HistoryUIEntity(emptyList(), Double.NaN, Double.NaN, Double.NaN, Double.NaN, Double.NaN, Double.NaN)
        }
    }
}
