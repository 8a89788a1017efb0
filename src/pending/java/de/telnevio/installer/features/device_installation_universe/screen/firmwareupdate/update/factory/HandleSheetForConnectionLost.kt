/*
 * Picks the bottom sheet from the connection state and the update status. Every connection state
 * except LostState hides the sheet. LostState shows the connection-lost sheet unless an update is
 * running or the device is restarting.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.connection.state.ConnectionState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import firmware.update2.UpdateStatus

internal suspend fun Pair<UpdateStatus, ConnectionState>.handleSheetForConnectionLost(
    factory: FirmwareUpdateStatusStateFactory,
) {
    val (status: UpdateStatus, connectionState: ConnectionState) = this
    with(factory) {
        when (connectionState) {
            ConnectionState.IdleState,
            ConnectionState.Connected,
            ConnectionState.ErrorState,
            ConnectionState.WifiDisabledState,
            -> {
                // make sure sheet is hidden.
                sheetState.e(
                    SheetState.Hidden,
                )
            }
            ConnectionState.LostState -> {
                when (status) {
                    // While the update runs or the device restarts, the sheet is left unchanged
                    // rather than hidden, so any sheet that is already shown stays as it was.
                    UpdateStatus.DeviceRestarting,
                    UpdateStatus.UpdateRunning,
                    -> {}
                    else -> sheetState.e(
                        SheetState.Visible.ConnectionLost,
                    )
                }
            }
        }
    }
}
