/*
 * Holds one plant's energy totals for a HistoryPeriod and date, plus savings, CO2 avoidance and
 * setup values.
 */
package de.telnevio.sdk.entity

import org.threeten.bp.LocalDate

/**
 * The fourteen leading values are fixed once built; the last three default to 0.0, 0.0 and
 * Setup.MINIMAL and can be reassigned.
 */
class Totals(
  val plantId: String,
  val plantName: String,
  val period: HistoryPeriod,
  val date: LocalDate,
  val generation: Float,
  val directConsumption: Float,
  val consumption: Float,
  val selfConsumption: Float,
  val discharge: Float,
  val charge: Float,
  val fromGrid: Float,
  val gridFeed: Float,
  val selfSufficiencyRate: Float,
  val selfConsumptionRate: Float,

  var todaySavings: Double = 0.0,
  var co2Avoidance: Double = 0.0,
  var setup: Setup = Setup.MINIMAL
)
