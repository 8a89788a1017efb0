/*
 * Bundles a firmware file with its validation state and an optional parsed software version, which
 * may be null.
 */
package firmware.update

import app.firmware.FirmwareVersion as SoftwareVersion
import firmware.ValidationState
import java.io.File

data class FirmwareUpdateFile(val file: File, val validationState: ValidationState, val firmwareVersion: SoftwareVersion?)
