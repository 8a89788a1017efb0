/*
 * Pairs a forecast time with a temperature and a weather status.
 */
package de.telnevio.sdk.entity

import org.threeten.bp.LocalDateTime

class WeatherForecast(
  val time: LocalDateTime,
  val temperature: Float,
  val status: WeatherStatus
) {
  companion object {
    /**
     * Shared no-data sentinel; its NaN temperature never equals itself, so check by reference.
     */
    val NO_DATA = WeatherForecast(LocalDateTime.MIN, Float.NaN, WeatherStatus.NO_STATUS)
  }
}
