package de.telnevio.sdk.helper

import org.threeten.bp.LocalDateTime

/**
 * Converts [String] to date. In case of parse problems the current date time will be returned.
 *
 * @return date
 */
internal fun String?.toDateOrNow(): LocalDateTime {
    // Any failure, including a null receiver, falls back to the current time, so the result is
    // never null but may be a fabricated timestamp.
    return try {
        LocalDateTime.parse(this)
    } catch (e: Exception) {
        LocalDateTime.now()
    }
}

/**
 * Converts [String] to date. In case of parse problems null will be returned.
 *
 * @return date
 */
internal fun String?.toDateOrNull(): LocalDateTime? {
    return try {
        LocalDateTime.parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Converts [String] to date. In case of parse problems null will be returned.
 * In case of a date in the past null will be returned.
 *
 * @return date
 */
internal fun String?.toFutureDateOrNull(): LocalDateTime? {
    try {
        val date = LocalDateTime.parse(this)
        // A date equal to now is kept; only strictly earlier dates are dropped.
        if (date.isBefore(LocalDateTime.now())) return null
        return date
    } catch (e: Exception) {
        return null
    }
}
