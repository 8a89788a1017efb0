/*
 * Adapts FirmwareFileDataSource to ConnectionSource and passes firmware validation, with its
 * nullable list of expected component id prefixes, and inspection through unchanged.
 */
package app.installation2

import app.device.repository.ConnectionSource
import firmware.meta.FirmwareFileDataSource
import java.io.File

public class FirmwareValidatorDelegate(val delegate: FirmwareFileDataSource) : ConnectionSource {
    override fun validateFirmware(file: File, expectedComponentIdPrefixes: List<String>?) = delegate.validateFirmware(file, expectedComponentIdPrefixes)
    override fun inspectFirmware(file: File) = delegate.inspectFirmware(file)
}
