package de.telnevio.installer.base.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date texts of the registration screens. */
object DateUtils {
    const val UI_DATE_PATTERN = "dd.MM.yyyy"

    /** [month] counts from 0, as the date picker gives it. */
    fun getFormattedDate(year: Int, month: Int, day: Int, pattern: String = UI_DATE_PATTERN): String {
        val calendar = Calendar.getInstance().apply { clear(); set(year, month, day) }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
    }

    fun getCurrentDate(pattern: String = UI_DATE_PATTERN): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Calendar.getInstance().time)

    /** Whether [date] falls on today's calendar day (in the device's time zone). */
    fun isToday(date: Date): Boolean {
        val day = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }

    /** The device locale's short date format (the energy screens' last update of another day). */
    fun getCurrentDateFormat(): DateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())

    /** The device locale's short time format (the energy screens' last update of today). */
    fun getCurrentTimeFormat(): DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
}
