package de.telnevio.apps.android.logging.tools

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

/**
 * ISO-8601 text of an instant (e.g. 2020-01-01T10:00:00Z): the log time stamps and, with ':'
 * replaced by '_', the log file names that LogCleaner parses back.
 */
object InstantFormat {
    fun formatInstant(instant: Instant): String = DateTimeFormatter.ISO_INSTANT.format(instant)
}

fun Instant.formatInstant(): String = InstantFormat.formatInstant(this)
