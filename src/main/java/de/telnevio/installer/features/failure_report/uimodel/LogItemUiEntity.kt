/*
 * Holds one log entry for display with all fields mutable; device serial, name and owner may be
 * null, and the device fields default to "--" rather than empty.
 */
package de.telnevio.installer.features.failure_report.uimodel

data class LogItemUiEntity(
    var code: String = "",
    var logId: String = "",
    var level: String = "",
    var plantName: String = "",
    var date:String = "",
    var deviceId: String = "--",
    var productId: Int = 0,
    var plantId:String = "",
    var message: String = "",
    var deviceSerial: String? = "--",
    var deviceName: String? = "--",
    var ownerName: String? = "--",
    var hasTroubleShooting: Boolean = false)
