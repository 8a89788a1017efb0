/*
 * Holds shared SDK constants: interval and period strings, category names, a date pattern and
 * formatter, and NO_INT and NO_DATE, which hold the smallest Int and the smallest LocalDateTime.
 */
package de.telnevio.sdk

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

const val SMA_INTERVAL_FIVE = "Five"
const val SMA_DATE_FORMAT = "yyyy-MM-dd"
const val SMA_INTERVAL_FIFTEEN = "Fifteen"
val NEWS_SOURCE = "coneva"
const val SMA_INTERVAL_HOUR = "Hour"
const val SMA_INTERVAL_DAY = "Day"

const val SMA_PERIOD_INTRADAY = "IntraDay"
const val SMA_PERIOD_TOMORROW = "Tomorrow"
const val SMA_PERIOD_AFTER_TOMORROW = "DayAfterTomorrow"

const val EMOB = "EMOB"
const val HISTORY = "HISTORY"
val LIVE = "LIVE"
val RECENT = "RECENT"

const val EVCHARGER_SETTINGS_TYPE="EVChargingMode"


const val co2AvoidanceMultiplier = 0.65
val NO_INT = Int.MIN_VALUE
val NO_DATE: LocalDateTime = LocalDateTime.MIN
/**
 * Built once from SMA_DATE_FORMAT, giving a four-digit year, a two-digit month and a two-digit day
 * joined by dashes; DateTimeFormatter is immutable, so one shared instance serves all callers.
 */
val smaDateFormatter = DateTimeFormatter.ofPattern(SMA_DATE_FORMAT)!!
