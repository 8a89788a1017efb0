/*
 * Identifies the tested device and when its self-test ran, if known.
 */
package app.selftest.model

import org.threeten.bp.ZonedDateTime

data class SelftestDeviceData(
    val gridCode: String,
    val deviceName: String,
    val serialNumber: String,
    val timestamp: ZonedDateTime?
)
