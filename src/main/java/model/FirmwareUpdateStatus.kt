package model

import java.io.File

/**
 * The firmware update card's status as FirmwareUpdateScreen draws it (the view
 * model's state is firmware.update2.UpdateStatus, see FirmwareUpdateScreenState).
 */
sealed interface FirmwareUpdateStatus {
    data object Initial : FirmwareUpdateStatus
    /** The chosen file is being checked. */
    data object Loading : FirmwareUpdateStatus
    /** Not an update file. */
    data object FileInvalid : FirmwareUpdateStatus
    /** An update file the device does not take (another device type, or not a newer version). */
    data object FileIncompatible : FirmwareUpdateStatus
    /** The file could not be read as an update file. */
    data object FileReadFailed : FirmwareUpdateStatus
    data object TransferFailed : FirmwareUpdateStatus
    data object InstallationFailed : FirmwareUpdateStatus
    data class FileSelected(val file: File) : FirmwareUpdateStatus
    /** The file goes to the device: [progress] of it is sent (0 to 1). */
    data class Updating(val progress: Float) : FirmwareUpdateStatus
    data object UpdateFailed : FirmwareUpdateStatus
    data object Preparing : FirmwareUpdateStatus
    data object Uploading : FirmwareUpdateStatus
    data object Installing : FirmwareUpdateStatus
    data object DeviceUnreachable : FirmwareUpdateStatus
    data object Done : FirmwareUpdateStatus
}
