package app.ui

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle

/** Labels of the plant screens. */
object InstallerTypeLabels {
    /** A start-up time as the SDK keeps it (yyyy-MM-ddTHH:mm:ss), read as [formatTime] reads it. */
    @JvmStatic
    fun format(startUpUtc: String): String = formatTime(startUpUtc)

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

    /**
     * A tariff per kWh (a decimal number as text) with two decimals in the system's number format:
     * plain for an input ("0,32" in German), [labelled] with the system's currency for a header
     * ("0,32  €/kWh"). Text that is no number is returned as it is.
     */
    @JvmStatic
    fun formatValue(value: String, labelled: Boolean): String {
        val number = value.toDoubleOrNull() ?: return value
        val locale = androidx.core.os.ConfigurationCompat.getLocales(android.content.res.Resources.getSystem().configuration)[0] ?: java.util.Locale.getDefault()
        val plain = java.text.DecimalFormat("#0.00", java.text.DecimalFormatSymbols.getInstance(locale)).format(number)
        return if (labelled) "$plain  ${java.util.Currency.getInstance(locale).symbol}/kWh" else plain
    }

    /** The same as [formatValue]. */
    @JvmStatic
    fun format(value: String, labelled: Boolean): String = formatValue(value, labelled)
}
