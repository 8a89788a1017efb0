package firmware.update

import app.version.SoftwareVersion
import java.io.File

/**
 * A null version means none is known for this file.
 */
data class FirmwareUpdateFile(val file: File, val validationState: BackupSettingsState, val firmwareVersion: SoftwareVersion?)
