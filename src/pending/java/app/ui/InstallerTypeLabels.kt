/*
 * Builds locale-dependent display text for tariffs and timestamps. formatCurrency renders a
 * numeric string with two decimals in the system locale, optionally followed by the currency
 * symbol per kWh. formatTimeOrDate parses a yyyy-MM-ddTHH:mm:ss string, then asks formatDateTime
 * for a time if it falls today and for a date otherwise.
 */
package app.ui

import android.content.res.Resources
import app.date.isToday
import androidx.core.os.ConfigurationCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

fun String.formatCurrency(showKwh: Boolean): String {
    val locale: Locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!
    val decimalFormatSymbols = DecimalFormatSymbols(locale)
    val formatter: NumberFormat = DecimalFormat("#0.00", decimalFormatSymbols)
    val currencySymbol = Currency.getInstance(locale).symbol

    // Text that isn't a number is shown as 0.00.
    val value =
        try {
            toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }

    // The labelled form puts two spaces before the currency symbol.
    return if (showKwh) "${formatter.format(value)}  $currencySymbol/kWh" else formatter.format(value)
}

fun String.formatTimeOrDate(): String {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val dateTime = sdf.parse(this) ?: Date()
        if (dateTime.isToday()) {
            // formatDateTime parses the string again rather than reusing dateTime.
            formatDateTime(this, true)
        } else {
            formatDateTime(this, false)
        }
    } catch (e: ParseException) {
        "--"
    }
}

/**
 * An empty string gives "--"; other unparseable text throws ParseException, which formatTimeOrDate
 * catches.
 */
fun formatDateTime(dateTimeString: String, isTime: Boolean): String {
    val value = "--"
    if (dateTimeString.isNotEmpty()) {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val dateTime = inputFormat.parse(dateTimeString) ?: Date()

        return if (isTime) {
            val locale = Locale.getDefault()
            // Only Locale.US, matched exactly, gets a 12-hour clock; every other locale uses
            // HH:mm.
            val timeFormat = when (locale) {
                Locale.UK -> SimpleDateFormat("HH:mm", locale)
                Locale.US -> SimpleDateFormat("hh:mm a", locale)
                Locale.GERMANY -> SimpleDateFormat("HH:mm", locale)
                else -> SimpleDateFormat("HH:mm", locale)
            }
            timeFormat.format(dateTime)
        } else {
            val locale = Locale.getDefault()
            // UK shows day/month/year, US shows year-month-day, and every other locale shows
            // day.month.year.
            val dateFormat = when (locale) {
                Locale.UK -> SimpleDateFormat("dd/MM/yyyy", locale)
                Locale.US -> SimpleDateFormat("yyyy-MM-dd", locale)
                Locale.GERMANY -> SimpleDateFormat("dd.MM.yyyy", locale)
                else -> SimpleDateFormat("dd.MM.yyyy", locale)
            }
            dateFormat.format(dateTime)
        }
    }
    return value
}
