/*
 * Holds one live energy snapshot of a plant: generation, consumption, battery, grid and
 * self-consumption figures, all as Double, together with text identifiers and a time.
 */
package energy

data class LiveEnergyEntity(
  val plantId: String,
  val plantName: String,
  val time: String,
  val pvGeneration: Double,
  val directConsumption: Double,
  val totalConsumption: Double,
  val batteryCharging: Double,
  val batteryDischarging: Double,
  val batteryStateOfCharge: Double,
  val gridFeedIn: Double,
  val gridConsumption: Double,
  val totalGeneration: Double,
  val autarkyRate: Double,
  val selfConsumption: Double,
  val selfConsumptionRate: Double,
  val setType: String = "",
) {
  companion object {
    /**
     * Placeholder with empty texts and NaN figures, so a missing reading stays distinct from a
     * real 0.0; NaN never equals itself with ==, so test figures with isNaN.
     */
    val EMPTY = LiveEnergyEntity(
      plantId = "",
      plantName = "",
      time = "",
      pvGeneration = Double.NaN,
      directConsumption = Double.NaN,
      totalConsumption = Double.NaN,
      batteryCharging = Double.NaN,
      batteryDischarging = Double.NaN,
      batteryStateOfCharge = Double.NaN,
      gridFeedIn = Double.NaN,
      gridConsumption = Double.NaN,
      totalGeneration = Double.NaN,
      autarkyRate = Double.NaN,
      selfConsumption = Double.NaN,
      selfConsumptionRate = Double.NaN,
    )
  }
}
