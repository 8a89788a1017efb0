/*
 * Events fed into SystemTimeReducer to advance the system-time status; each variant carries at
 * most one flag.
 */
package de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory

sealed interface SystemTimeEvent {
    data object StartUpdate : SystemTimeEvent {
        override fun toString(): String {
            return "StartSystemTimeUpdate"
        }
    }
    data class Rebooting(val loginFailed: Boolean) : SystemTimeEvent
    /**
     * A null validity counts as not valid in both reducer functions, and never leads to success.
     */
    data class TimeValidityAvailable(
        val isSystemTimeValid: Boolean?,
    ) : SystemTimeEvent {
        override fun toString(): String {
            return "IsTimeValidValueAvailable(isSystemTimeValid=$isSystemTimeValid)"
        }
    }
    data object SetRequestFailed : SystemTimeEvent
}
