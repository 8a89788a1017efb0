/*
 * Steps of a system-time update, from setting the time through a device restart to success or
 * failure; Serializable for Java serialization.
 */
package de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory

import java.io.Serializable

sealed interface SystemTimeStatus : Serializable {
    data object ExecutingSetTime : SystemTimeStatus
    data class DeviceRestarting(val loginFailed: Boolean) : SystemTimeStatus
    data object SystemTimeUpdateSucceeded : SystemTimeStatus
    data object SystemTimeUpdateFailed : SystemTimeStatus
}
