package de.telnevio.installer.base.presentation.view.extension

import java.util.Calendar
import java.util.Date

/**
 * return nummer of month according  = {@link @returns 0 to 11}
 */
fun Date.getMonthInt(): Int {
    // The month is read in the default time zone, so a date near midnight can fall in a
    // neighbouring month.
    val cal = Calendar.getInstance()
    cal.time = this
    return cal[Calendar.MONTH]
}
