/*
 * Formats a LocalDateTime as a second-precision ISO-style string with the shared pattern.
 */
package app.list

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * For example, 5 March 2021 at 09:07:03 formats as 2021-03-05T09:07:03, and any fraction of a
 * second is dropped.
 */
val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

fun LocalDateTime.format2(): String = formatter.format(this)
