/*
 * Pairs a float value with the local date-time it belongs to; LocalDateTime stores no time zone or
 * offset.
 */
package de.telnevio.apps.android.core.entity

import org.threeten.bp.LocalDateTime

class TimePointMeasurement(
    val time: LocalDateTime,
    val value: Float,
)
