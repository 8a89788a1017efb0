/*
 * Formats the week with the given number as a range of two long dates in the default locale, from
 * its Monday to its Sunday, joined by " - ". If no number is given, the current week number is
 * used, and the week numbering follows the default locale's calendar rules.
 */
package de.telnevio.installer.base.presentation.view.extension

import java.text.DateFormat
import java.util.Calendar

private fun getCurrentWeekNumber(): Int {
    val calendar = Calendar.getInstance()
    return calendar.get(Calendar.WEEK_OF_YEAR)
}

fun getStartEndOFWeek(week: Int = getCurrentWeekNumber()): String {
    var startDateOfWeek = ""
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    // Set the week number to the given one.
    calendar.set(Calendar.WEEK_OF_YEAR, week)
    // Set the year to the current one.
    calendar.set(
        Calendar.YEAR,
        calendar.get(Calendar.YEAR)
    )

    val df = DateFormat
        .getDateInstance(
            DateFormat.LONG
        )
    startDateOfWeek += df
        .format(calendar.time)
    // Six days after the Monday is the Sunday, so the range covers seven days, for example Monday
    // the 3rd to Sunday the 9th.
    calendar.add(Calendar.DAY_OF_MONTH, 6)
    startDateOfWeek += " - " + df.format(calendar.time)

    return startDateOfWeek
}
