package app.setup

import android.content.Context
import android.text.format.DateFormat

import java.util.Locale

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateTimeFormatHelper(private val context: Context) {

    companion object {
        // Formats in the locale's preferred date/time layout; returns an empty string on failure
        @JvmStatic
        fun formatDateTime(time: LocalDateTime): String {
            return try {
                // The pattern is a skeleton, not a literal layout: the platform reorders and
                // adjusts the fields to suit the default locale.
                DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd.MM.yyyy HH:mm")).format(time)
            } catch (e: Exception) {
                ""
            }
        }
    }
}
