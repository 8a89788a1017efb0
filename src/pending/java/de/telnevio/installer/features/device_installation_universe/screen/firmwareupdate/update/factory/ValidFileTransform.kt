package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import firmware.update.FirmwareUpdateFile
import firmwarefile.ValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import java.io.File

/**
 * Inner block of `onValidFirmwareUpdateFileSuccessFlow`'s `transformLatest`: maps a `Resource`
 * to per-state file values or continues with `transform` for the `Success` case.
 */
internal suspend fun FirmwareUpdateStatusStateFactory.validFileTransform(
    collector: FlowCollector<Any?>,
    it: Resource<*>,
    file: File,
    transform: (Any?) -> Flow<Any?>,
) = collector.emitAll(
    when (it) {
        is Resource.Loading -> flowOf(FirmwareUpdateFileState.Loading)
        is Resource.Empty, is Resource.Error -> flowOf(
            FirmwareUpdateFileState.Value(
                FirmwareUpdateFile(
                    raw = file,
                    state = ValidationState.Pending,
                    null,
                ),
            ),
        )

        is Resource.Success -> transform(it.value)
    },
)
