package de.telnevio.installer.base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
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
}
