/*
 * Polling is either active or interrupted, with an optional server connection error as the reason.
 */
package de.telnevio.installer.features.device_installation_universe.polling

import app.apierror.ApiError

sealed interface PollingState {
    data object Polling : PollingState

    data class PollingInterrupted(val reason: ApiError.ServerConnection? = null) : PollingState
}
