/*
 * Lists the events a firmware update screen can react to, covering upload, progress, failure,
 * reset, device preparation, update, reboot and completion.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.firmware.FirmwareVersion

sealed interface FirmwareUpdateAction {

    /**
     * StartUpload and UpdateFinished both accept a null version, so any handler must cope with a
     * version that is missing.
     */
    data class StartUpload(val firmwareVersion: FirmwareVersion?) : FirmwareUpdateAction

    data class UpdateFinished(val newVersion: FirmwareVersion?) : FirmwareUpdateAction

    data object Idle : FirmwareUpdateAction

    data class UploadRunning(val progress: Float) : FirmwareUpdateAction

    data object UploadFailed : FirmwareUpdateAction

    data object Reset : FirmwareUpdateAction

    data object StartUpdate : FirmwareUpdateAction

    data object StartDevicePreparation : FirmwareUpdateAction

    data object StartReboot : FirmwareUpdateAction
}
