package de.telnevio.apps.android.logging.entity

/**
 * Class representing a device information object
 *
 * @property language Current device language
 * @property country Current device country
 * @property timeZone Current device time zone
 * @property device Device name
 * @property vendor Device vendor
 * @property osVersion Android version of device
 * @property appVersion Version number of the app for which the logging feature is activated
 * @property appName Always "Installer"
 * @property platform Always "Android"
 * @property timeStamp Time stamp of the device information
 * @property backend Backend information
 */
data class LogDeviceInformation(
    private val language: String,
    private val country: String,
    private val timeZone: String,
    private val device: String,
    private val vendor: String,
    private val osVersion: String,
    val appVersion: String,
    val appName: String = "Installer",
    val platform: String = "Android",
    private val timeStamp: String,
    private val backend: String,
) {
    /** The names SharedViewModel sends them under to the log upload API (SendLogApi). */
    val productTag: String get() = appVersion
    val prefix: String get() = appName
    val serialNumber: String get() = platform
}
