/*
 * Describes one plant log record; every field has a default, and plantId and deviceId also accept
 * null.
 */
package de.telnevio.domain.failure_report.entity

data class PlantLogEntity(
    val logId: String = "",
    val timestamp: String = "",
    val message: String = "",
    val level: String = "",
    val plantId: String? = "",
    val deviceId: String? = ""
)
