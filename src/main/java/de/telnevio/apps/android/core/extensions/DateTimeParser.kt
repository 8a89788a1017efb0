/*
 * Turns backend date-time texts into LocalDateTime through one shared, mutable format switch.
 * parse reads with whatever format holds, and parseWithFallback tries that format, then LOCAL,
 * then OFFSET, leaving format at the last form it tried so later parse calls use it.
 */
package de.telnevio.apps.android.core.extensions

import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Date-time texts of the backend: ISO local (2020-06-01T12:00:00) or with an offset
 * (2020-06-01T12:00:00+02:00), read as local date-times.
 */
object DateTimeParser {

/** The two forms a date-time text comes in. */
enum class FORMAT { LOCAL, OFFSET }

@JvmField
var format = FORMAT.LOCAL

fun parse(dateTimeString: String): LocalDateTime {
    return when (format) {
        FORMAT.LOCAL -> {
            LocalDateTime.parse(dateTimeString, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }
        FORMAT.OFFSET -> {
            val offsetDateTime = OffsetDateTime.parse(dateTimeString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            // The instant is re-expressed in the device zone; 12:00+02:00 read on a device in
            // UTC+01:00 gives 11:00.
            ZonedDateTime.ofInstant(offsetDateTime.toLocalDateTime(), offsetDateTime.offset, ZoneId.systemDefault()).toLocalDateTime()
        }
    }
}

/**
 * Synchronized because the fallback writes the shared format between attempts.
 */
@Synchronized
fun parseWithFallback(dateTimeString: String): LocalDateTime? {
    return try {
        parse(dateTimeString)
    } catch (ex: Exception) {
        try {
            format = FORMAT.LOCAL
            parse(dateTimeString)
        } catch (ex: Exception) {
            try {
                format = FORMAT.OFFSET
                parse(dateTimeString)
            } catch (ex: Exception) {
                // format stays OFFSET here even though every attempt failed.
                null
            }
        }
    }
}
}
