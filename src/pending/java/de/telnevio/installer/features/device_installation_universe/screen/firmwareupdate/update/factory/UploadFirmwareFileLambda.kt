package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import firmware.update.FirmwareUpdateFile
import kotlinx.coroutines.flow.FlowCollector

// Requests the upload of the selected firmware file.
private fun uploadFirmwareFile(
    factory: FirmwareUpdateStatusStateFactory,
    file: FirmwareUpdateFile,
): suspend FlowCollector<*>.() -> Unit = {
    factory.updateActions.emit(
        FirmwareUpdateAction.StartUpload(file.firmwareVersion),
    )
}
