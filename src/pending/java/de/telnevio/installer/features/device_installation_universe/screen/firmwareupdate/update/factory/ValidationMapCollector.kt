package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import de.telnevio.domain.device_installation_universe.entity.firmware.FirmwareUpdateVersionValidationStatus
import firmware.update.FirmwareUpdateFile
import firmware.ValidationState
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ValidationMapCollector<T>(
    val downstream: FlowCollector<FirmwareUpdateFileState>,
    val file: File,
    val firmwareVersion: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes the upstream emits Resource values; any other type throws
        // ClassCastException here.
        val resource = value as Resource<*>
        val state = when (resource) {
                is Resource.Loading<*> -> FirmwareUpdateFileState.Loading

                is Resource.Success<*>, is Resource.Empty<*>, is Resource.Error<*> -> {
                    // Success, Empty and Error all yield a file state; Empty and Error usually
                    // carry a null value, which counts as Valid below for Empty and as Corrupt for
                    // Error.
                    val validationState = when (
                        resource.value
                              as FirmwareUpdateVersionValidationStatus?
                    ) {
                            FirmwareUpdateVersionValidationStatus.Insufficient -> {
                                ValidationState.VersionInsufficient
                            }

                            FirmwareUpdateVersionValidationStatus.EqualsCurrent -> {
                                ValidationState.VersionEqualsCurrent
                            }

                            FirmwareUpdateVersionValidationStatus.Valid -> {
                                ValidationState.Valid
                            }

                            // A missing validation result is treated as Valid, so the file can
                            // still be selected when the check returns nothing; a failed check
                            // leaves the file unchecked, which counts as Corrupt.
                            null -> {
                                if (resource is Resource.Error<*>) ValidationState.Corrupt else ValidationState.Valid
                            }
                        }
                    FirmwareUpdateFileState.Value(
                        FirmwareUpdateFile(
                            file,
                            validationState,
                            firmwareVersion,
                        ),
                    )
                }
            }
        downstream.emit(state)
    }
}
