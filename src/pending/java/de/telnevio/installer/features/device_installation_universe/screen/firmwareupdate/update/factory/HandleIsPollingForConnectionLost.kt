/*
 * Sets polling from the update status and the connection state. Polling resumes when the device is
 * connected. Otherwise polling is interrupted: with a ServerConnection error while an update runs
 * or the device restarts, and with no error in every other case.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.ApiError
import app.connection.state.ConnectionState
import firmware.update2.UpdateStatus

internal suspend fun Pair<UpdateStatus, ConnectionState>.handleIsPollingForConnectionLost(
    factory: FirmwareUpdateStatusStateFactory,
) {
    val (status: UpdateStatus, connectionState: ConnectionState) = this
    with(factory) {
        when {
            // Connected is checked first, so polling resumes whatever the status is.
            connectionState is ConnectionState.Connected -> polling.startPolling()
            status is UpdateStatus.UpdateRunning || status is UpdateStatus.DeviceRestarting -> polling.interrupt(
                ApiError.ServerConnection,
            )
            else -> polling.interrupt(null)
        }
    }
}
