/*
 * Pairs optional device details with a mutable troubleshooting flag that defaults to false.
 */
package de.telnevio.domain.failure_report.entity

data class DeviceDataEntity(
    val device: DeviceDetailsEntity? = null,
    var hasTroubleShooting: Boolean = false
)
