/*
 * Turns file state, update status and connection state into a UI UpdateStatus paired with the
 * unchanged connection state. The file state matters only while the update status is Initial,
 * where its validation result picks a file-selected or file-error status. Every later update
 * status maps to its same-named status, except UpdateNotStartedError, which is shown as
 * FirmwareFileCorrupt.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.connection.state.ConnectionState
import firmware.ValidationState
import firmware.update2.UpdateStatus
import kotlin.Pair

class UpdateStatusFlowLambda : (
    FirmwareUpdateFileState,
    FirmwareUpdateStatus,
    ConnectionState
) -> Pair<UpdateStatus, ConnectionState> {
    override operator fun invoke(
        availableFileVersions: FirmwareUpdateFileState,
        updateStatus: FirmwareUpdateStatus,
        connectionState: ConnectionState,
    ): kotlin.Pair<UpdateStatus, ConnectionState> {
        // Once an upload or update has started, the file state is ignored; for example
        // UploadRunning with progress p becomes UploadRunning(p) whatever file is held.
        val uiState = when (updateStatus) {
                is FirmwareUpdateStatus.Initial -> when (availableFileVersions) {
                        is FirmwareUpdateFileState.Empty -> UpdateStatus.Initial

                        is FirmwareUpdateFileState.Value -> when (availableFileVersions.value.validationState) {
                                // Only the Valid case carries the file value forward, so the
                                // selected file reaches the UI status.
                                ValidationState.Valid -> UpdateStatus.FirmwareFileSelected(
                                    availableFileVersions.value,
                                )

                                // Each remaining validation result maps to an error status of
                                // matching name that carries no file.
                                ValidationState.Corrupt -> UpdateStatus.FirmwareFileCorrupt

                                ValidationState.NotUpd -> UpdateStatus.FirmwareFileNotUPD

                                ValidationState.DeviceTypeInsufficient -> {
                                    UpdateStatus.FirmwareFileDeviceTypeInsufficient
                                }

                                ValidationState.VersionEqualsCurrent -> {
                                    UpdateStatus.FirmwareFileVersionEqualsCurrent
                                }

                                ValidationState.VersionInsufficient -> {
                                    UpdateStatus.FirmwareFileVersionInsufficient
                                }
                            }

                        // A file whose check is still under way yields validation running, not a
                        // selection.
                        FirmwareUpdateFileState.Loading -> UpdateStatus.FirmwareFileValidationRunning
                    }

                is FirmwareUpdateStatus.UploadRunning -> UpdateStatus.UploadRunning(
                    updateStatus.progress,
                )

                is FirmwareUpdateStatus.UploadFailed -> UpdateStatus.UploadFailed

                is FirmwareUpdateStatus.UpdateRunning -> UpdateStatus.UpdateRunning

                is FirmwareUpdateStatus.DeviceRestarting -> UpdateStatus.DeviceRestarting

                is FirmwareUpdateStatus.DevicePreparationRunning -> UpdateStatus.DevicePreparationRunning

                is FirmwareUpdateStatus.UpdateSuccessful -> UpdateStatus.UpdateSuccessful

                is FirmwareUpdateStatus.UpdateFailed -> UpdateStatus.UpdateFailed

                is FirmwareUpdateStatus.UpdateNotStartedError -> UpdateStatus.FirmwareFileCorrupt
            }
        // The connection state is not read above and is returned as received.
        return Pair(uiState, connectionState)
    }
}
