package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import java.io.Serializable

/**
 * This represents the internal screen state in which the firmware update of the target system is.
 */
sealed interface FirmwareUpdateStatus : Serializable {
    /**
     * The initial state of the firmware update. At the beginning no updates has been executed
     */
    data object Initial : FirmwareUpdateStatus

    /**
     * Indicates that the update is going to be running.
     */
    data object UpdateRunning : FirmwareUpdateStatus

    /**
     * Indicates that the firmware image upload to the target system is running.
     *
     * @property progress Indicates how much of the file has already been uploaded.
     */
    data class UploadRunning(val progress: Float = 0f) : FirmwareUpdateStatus

    /**
     * Indicates that the firmware update upload was successful.
     */
    data object UpdateSuccessful : FirmwareUpdateStatus

    /**
     * Indicates that the firmware update upload failed.
     */
    data object UpdateFailed : FirmwareUpdateStatus

    /**
     * Indicates that an error occurred before the firmware update was started.
     */
    data object UpdateNotStartedError : FirmwareUpdateStatus

    /**
     * Indicates that the upload has failed.
     */
    data object UploadFailed : FirmwareUpdateStatus

    /**
     * Indicates that the device that is going to be updated is preparing for the firmware.
     */
    data object DevicePreparationRunning : FirmwareUpdateStatus

    /**
     * Indicates that the device is restarting.
     */
    data object DeviceRestarting : FirmwareUpdateStatus
}
