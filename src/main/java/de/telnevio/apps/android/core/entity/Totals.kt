package de.telnevio.apps.android.core.entity

import org.threeten.bp.LocalDate

/**
 * This represents the report data of the plant for one [period] starting at [date].
 */
class Totals(
    val plantId: String,
    val plantName: String,
    val period: HistoryPeriod,
    val date: LocalDate,
    val generation: Float,
    val directConsumption: Float,
    val directConsumptionRate: Float,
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
