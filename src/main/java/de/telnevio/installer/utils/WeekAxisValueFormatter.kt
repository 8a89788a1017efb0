/*
 * Labels x-axis indices 0–6 as weekday abbreviations starting with Monday, and any other index as
 * empty.
 */
package de.telnevio.installer.utils

import com.github.mikephil.charting.formatter.ValueFormatter

class WeekAxisValueFormatter : ValueFormatter() {

  companion object {

    private val WEEK_DAYS = arrayOf("Mo", "Tu", "We", "Th", "Fr", "Sa", "Su")
  }

  /**
   * toInt truncates, so 2.9 gives "We".
   */
  override fun getFormattedValue(value: Float) =
      when (value.toInt()) {
        in 0..WEEK_DAYS.lastIndex -> WEEK_DAYS[value.toInt()]
        else -> ""
      }!!
}
