/*
 * Lists the firmware update states as a closed set, so a `when` over UpdateStatus without `else`
 * must name every case. Only two cases carry data; all others are singletons.
 */
package firmware.update2

import firmware.update.FirmwareUpdateFile

sealed interface UpdateStatus {
    data object Initial : UpdateStatus
    data object FirmwareFileCorrupt : UpdateStatus
    data object FirmwareFileDeviceTypeInsufficient : UpdateStatus
    data object FirmwareFileVersionInsufficient : UpdateStatus
    data object FirmwareFileVersionEqualsCurrent : UpdateStatus
    data object FirmwareFileNotUPD : UpdateStatus
    /**
     * The chosen update file travels inside this state.
     */
    data class FirmwareFileSelected(val updateFile: FirmwareUpdateFile) : UpdateStatus
    data object FirmwareFileValidationRunning : UpdateStatus
    data object DevicePreparationRunning : UpdateStatus
    /**
     * Data class equality means two values with the same progress compare equal.
     */
    data class UploadRunning(val progress: Float) : UpdateStatus
    data object UploadFailed : UpdateStatus
    data object UpdateRunning : UpdateStatus
    data object DeviceRestarting : UpdateStatus
    data object UpdateFailed : UpdateStatus
    data object UpdateSuccessful : UpdateStatus
}
