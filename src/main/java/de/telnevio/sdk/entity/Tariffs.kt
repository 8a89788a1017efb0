package de.telnevio.sdk.entity

/**
 * Information about tariffs
 */
class Tariffs(
  val electricityTariff: Double,
  val feedInTariff: Double,
  val vehicleConsumption: Double
)
