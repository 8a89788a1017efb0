/*
 * Groups a named list of plant log entries into one immutable value.
 */
package de.telnevio.domain.failure_report.entity

data class PlantAllLogsEntity(
    val name: String,
    val logs: List<PlantLogEntity>
)
