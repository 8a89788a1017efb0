/*
 * Converts timestamp strings of the form yyyy-MM-dd'T'HH:mm:ss into display dates or times, epoch
 * milliseconds and LocalDate values, and formats numeric strings as tariffs. Display text is
 * parsed with the fixed pattern in parseDate and rendered with the formats DateUtils supplies.
 */
package de.telnevio.installer.base.presentation.view.extension

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import de.telnevio.installer.base.utils.DateUtils
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

fun String.formatToDate(): String = DateFormat.getDateInstance(DateFormat.SHORT)
    .parseAndFormatDate(this)

fun String.formatToTime(): String = DateFormat.getTimeInstance(
    DateFormat.SHORT,
    Locale.getDefault()
).parseAndFormatDate(this, isTime = true)

/**
 * Chooses time-of-day for timestamps falling today and a date otherwise; an empty or malformed
 * string throws ParseException in parseDate and yields "--".
 */
fun String.latestTimeUpdate(): String = try {
    if (DateUtils.isToday(parseDate(this))) this.formatToTime() else this.formatToDate()
} catch (e: ParseException) {
    "--"
}

private fun DateFormat.parseAndFormatDate(
    stringDate: String,
    isTime: Boolean = false
): String {
    // Empty input returns "--"; malformed non-empty text throws ParseException to the caller.
    return if (stringDate.isNotEmpty()) {
        val date = parseDate(stringDate)
        if (isTime) formatParsedTime(date, this) else formatParsedDate(date, this)
    } else {
        "--"
    }
}

private fun parseDate(stringDate: String): Date =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(stringDate)

private fun formatParsedDate(date: Date, format: DateFormat): String =
    DateUtils.getCurrentDateFormat().format(date)

private fun formatParsedTime(date: Date, format: DateFormat): String =
    DateUtils.getCurrentTimeFormat().format(date)

fun String.getDateBySma(): Date =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(this)

fun String.convertDateFormat(original: String, target: String): String =
    SimpleDateFormat(original, Locale.getDefault())
        .parse(this)
        .let { date -> SimpleDateFormat(target, Locale.getDefault()).format(date) }

fun String.convertToApiFormat(target: String): String =
    DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
        .parse(this)
        .let { date -> SimpleDateFormat(target, Locale.getDefault()).format(date) }

/**
 * Parsing uses the default time zone, so the epoch milliseconds depend on the device's zone; empty
 * input returns 0.
 */
fun String.getTimeStamp(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss"): Long {
    return if (this.isNotEmpty()) {
        val format = SimpleDateFormat(dateFormat, Locale.getDefault())
        format.parse(this).time
    } else {
        0L
    }
}

/**
 * getBestDateTimePattern reorders the skeleton for the locale, so input must follow the locale's
 * day, month and year order, not literally dd.MM.yyyy.
 */
fun String.getTime(): LocalDate =
    LocalDate.parse(
        this,
        DateTimeFormatter.ofPattern(
            android.text.format.DateFormat.getBestDateTimePattern(
                Locale.getDefault(),
                "dd.MM.yyyy"
            )
        )
    )

fun String.getStringWithTariffPattern(unit: Boolean = false): String {
    val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
    val df = DecimalFormat("#0.00", DecimalFormatSymbols(locale))
    val symbol = Currency.getInstance(locale).symbol
    val doubleValue = try {
        toDouble()
    } catch (e: NumberFormatException) {
        0.0
    }
    return if (unit) df.format(doubleValue) + "  " + symbol + "/kWh"
    else df.format(doubleValue)
}
