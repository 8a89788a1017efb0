/*
 * Pure transition functions for a system-time update: each takes the current status and an event
 * and returns the next status. Pairs it does not accept throw UnsupportedReduceException, which
 * carries both values. A caller picks the function that matches its current status. There is no
 * function for the two final statuses, so nothing moves on from them here.
 */
package de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory

import de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory.SystemTimeStatus.DeviceRestarting
import de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory.SystemTimeStatus.SystemTimeUpdateFailed
import de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory.SystemTimeStatus.SystemTimeUpdateSucceeded

object SystemTimeReducer {
    @JvmStatic
    fun reduceExecutingSetTime(
        executingSetTime: SystemTimeStatus.ExecutingSetTime,
        event: SystemTimeEvent
    ): SystemTimeStatus =
        when (event) {
            is SystemTimeEvent.Rebooting -> DeviceRestarting(event.loginFailed)
            is SystemTimeEvent.SetRequestFailed -> SystemTimeUpdateFailed
            is SystemTimeEvent.TimeValidityAvailable -> {
                // Only a confirmed true counts while the time is still being set. False or null
                // throws here rather than becoming SystemTimeUpdateFailed.
                if (event.isSystemTimeValid != true) {
                    throw UnsupportedReduceException(executingSetTime, event)
                }
                SystemTimeUpdateSucceeded
            }
            else -> throw UnsupportedReduceException(executingSetTime, event)
        }

    @JvmStatic
    fun reduceDeviceRestarting(
        restarting: DeviceRestarting,
        event: SystemTimeEvent
    ): SystemTimeStatus =
        when (event) {
            is SystemTimeEvent.Rebooting -> DeviceRestarting(event.loginFailed)
            is SystemTimeEvent.TimeValidityAvailable -> {
                // After a restart, false or null gives failure instead of throwing. For example,
                // null leads to SystemTimeUpdateFailed.
                if (event.isSystemTimeValid == true) {
                    SystemTimeUpdateSucceeded
                } else {
                    SystemTimeUpdateFailed
                }
            }
            else -> throw UnsupportedReduceException(restarting, event)
        }
}
