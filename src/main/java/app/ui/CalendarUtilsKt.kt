/*
 * Renders a Calendar as the default locale's full month name followed by the year.
 */
package app.ui

import java.text.DateFormatSymbols
import java.util.Calendar

fun Calendar.formatMonthYear(): String {
    val month = this.get(Calendar.MONTH)
    val monthName = if (month in 0..11) DateFormatSymbols().months[month] else ""
    val year = this.get(Calendar.YEAR)
    return "$monthName $year"
}
