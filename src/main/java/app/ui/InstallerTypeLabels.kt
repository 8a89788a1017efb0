package app.ui

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle

/** Labels of the plant screens. */
object InstallerTypeLabels {
    /**
     * A start-up time in UTC (ISO-8601, e.g. 2019-05-14T09:30:00Z) as the local medium date; a
     * value that is no such time ("--" when unknown) is shown as it is.
     */
    @JvmStatic
    fun format(startUpUtc: String): String =
        try {
            OffsetDateTime.parse(startUpUtc).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        } catch (e: DateTimeParseException) {
            startUpUtc
        }

    /**
     * A measurement's local time (yyyy-MM-ddTHH:mm:ss, as the plant list keeps it): today's as the
     * short time, another day's as the medium date; a value that is no such time is shown as "--".
     */
    @JvmStatic
    fun formatTime(time: String): String =
        try {
            val dateTime = LocalDateTime.parse(time)
            if (dateTime.toLocalDate() == LocalDate.now()) {
                dateTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            } else {
                dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            }
        } catch (e: DateTimeParseException) {
            "--"
        }
}
