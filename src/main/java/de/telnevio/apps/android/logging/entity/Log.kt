package de.telnevio.apps.android.logging.entity

/**
 * Class representing a log
 *
 * @property deviceInformation Current device info according to [LogDeviceInformation]
 * @property user UserId of the active users according to [LogUser]
 * @property log List of all written logs according to [LogInstance]
 */
data class Log(
    val deviceInformation: LogDeviceInformation,
    val user: LogUser,
    val log: List<LogInstance>,
)
