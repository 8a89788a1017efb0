/*
 * Pairs a local date-time with one float value recorded for it.
 */
package de.telnevio.sdk.entity

import org.threeten.bp.LocalDateTime

class TimePointMeasurement(
  val time: LocalDateTime,
  val value: Float
)
