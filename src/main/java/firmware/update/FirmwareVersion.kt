/*
 * Models a firmware version as either unknown or a wrapped known software version.
 */
package firmware.update

import app.firmware.FirmwareVersion as SoftwareVersion

sealed class FirmwareVersion {
    data object Unknown : FirmwareVersion()

    data class Version(val version: SoftwareVersion) : FirmwareVersion()
}
