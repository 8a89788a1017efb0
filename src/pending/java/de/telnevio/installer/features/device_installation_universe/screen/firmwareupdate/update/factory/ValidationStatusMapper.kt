/*
 * Maps the validation status of one fixed file to a flow of file states. Pending and Invalid each
 * emit a single Value, which wraps the file with the matching state and a null third argument.
 * Valid first reads the file's version through the factory's screen state holder. It then hands
 * each version result to a collector that is built for the same file and factory.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import de.telnevio.domain.device_installation_universe.entity.firmware.FirmwareUpdateFileValidationStatus
import firmware.FirmwareUpdateFile
import firmware.InvalidState
import firmware.PendingState
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import validation.ValidFirmwareUpdateFileCollector

internal class ValidationStatusMapper(
    private val statusStateFactory: FirmwareUpdateStatusStateFactory,
    private val firmwareUpdateFile: File,
) : (FirmwareUpdateFileValidationStatus) -> Flow<FirmwareUpdateFileState> {

    override operator fun invoke(
        fileValidationStatus: FirmwareUpdateFileValidationStatus,
    ): Flow<FirmwareUpdateFileState> {
        // The when is used as an expression, so it must cover every status. A new status will not
        // compile until it gets a branch here.
        val fileState = when (fileValidationStatus) {
            FirmwareUpdateFileValidationStatus.Pending -> {
                // Emits exactly one state and completes. No version is read for a pending file.
                flowOf(
                    FirmwareUpdateFileState.Value(
                        FirmwareUpdateFile(
                            file = firmwareUpdateFile,
                            state = PendingState,
                            null,
                        ),
                    ),
                )
            }

            // A valid file first has its version read before its state is emitted
            FirmwareUpdateFileValidationStatus.Valid -> {
                // flatMapLatest cancels the inner flow of any earlier version result as soon as
                // readVersion emits again. Only states from the newest result keep coming through.
                statusStateFactory
                    .screenStateHolder
                    .handle
                    .readVersion(firmwareUpdateFile)
                    .flatMapLatest(
                        onValidFirmwareUpdateFileSuccessFlow(
                            firmwareUpdateFile = firmwareUpdateFile,
                            collectorFactory = ValidFirmwareUpdateFileCollector(
                                statusStateFactory = statusStateFactory,
                                firmwareUpdateFile = firmwareUpdateFile,
                            ),
                        ),
                    )
            }

            // Same shape as Pending but marked InvalidState, and again with no version read.
            FirmwareUpdateFileValidationStatus.Invalid -> {
                flowOf(
                    FirmwareUpdateFileState.Value(
                        FirmwareUpdateFile(
                            file = firmwareUpdateFile,
                            state = InvalidState,
                            null,
                        ),
                    ),
                )
            }
        }

        return fileState
    }
}
