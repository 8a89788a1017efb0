package firmware.update2

import firmware.update.FirmwareVersion

/**
 * Firmware version is nullable, so the screen must handle an unknown current version.
 */
data class FirmwareUpdateContentUiState(
    val currentFirmwareVersion: FirmwareVersion?,
    val updateStatus: UpdateStatus,
    val isLoading: Boolean,
)
