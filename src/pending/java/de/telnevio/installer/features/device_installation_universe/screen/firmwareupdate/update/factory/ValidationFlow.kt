package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import flow.SuspendFlow
import java.io.File

// Maps the validation results of the upstream flow to firmware file states.
class ValidationFlow<T>(
    val upstream: SuspendFlow<T>,
    val file: File,
    val firmwareVersion: String,
) : Flow<FirmwareUpdateFileState> {
    /**
     * Each collect starts a new upstream collection and wraps the collector, so no state is shared
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<FirmwareUpdateFileState>) {
        upstream.collect(ValidationMapCollector(collector, file, firmwareVersion))
    }
}
