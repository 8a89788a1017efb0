/*
 * Exposes the ThreeTen LocalDateTime.MIN as a shared minimum date-time constant.
 */
package app.apierror

import org.threeten.bp.LocalDateTime

object DateTimeConstants {
    val MIN_DATE_TIME: LocalDateTime = LocalDateTime.MIN
}
