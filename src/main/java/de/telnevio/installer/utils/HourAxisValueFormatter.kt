/*
 * Formats chart axis values, read as milliseconds, into hour labels in the device locale's time
 * style, with the minutes always zero.
 */
package de.telnevio.installer.utils

import android.content.res.Resources
import android.text.format.DateFormat

import androidx.core.os.ConfigurationCompat

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import java.util.concurrent.TimeUnit

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class HourAxisValueFormatter : IndexAxisValueFormatter() {

  /**
   * Takes the first locale of the system configuration, not of the app's own resources.
   */
  val locale =
      ConfigurationCompat
          .getLocales(Resources.getSystem().configuration)[0]

  /**
   * The "jj:mm" skeleton lets the locale choose a 12-hour or 24-hour clock.
   */
  private val pattern =
      DateFormat.getBestDateTimePattern(
          locale,
          "jj:mm"
      )

  override fun getFormattedValue(value: Float): String {
    // Truncates to whole hours, so 5,400,000 ms gives 1 and the label reads one o'clock.
    val hours = TimeUnit.MILLISECONDS.toHours(value.toLong())
    return LocalTime.of(
      when {
        // LocalTime accepts hours 0–23 only, so an end-of-day value of 24 hours is labelled as
        // midnight.
        hours == 24L -> 0
        else -> hours.toInt()
      }, 0
    )
        .format(DateTimeFormatter.ofPattern(pattern))
  }

}
