/*
 * Holds the firmware content shown: offered version, update status and a version-visibility flag.
 */
package firmware.update2

import firmware.update.FirmwareVersion

data class FirmwareUpdateContentUiState(
    val availableFirmware: FirmwareVersion?,
    val updateStatus: UpdateStatus,
    val hideFirmwareVersion: Boolean,
)
