/*
 * Contract for firmware file checks: one method checks a file against a list of strings, the other
 * reads its FirmwareVersion, both emitting Resource-wrapped results.
 */
package app.device.repository;

import de.telnevio.domain.device_installation_universe.entity.firmware.FirmwareUpdateFileValidationStatus;

import app.apierror.Resource;
import app.firmware.FirmwareVersion;
import kotlinx.coroutines.flow.Flow;

import java.io.File;
import java.util.List;

public interface ConnectionSource {
    Flow<Resource<FirmwareUpdateFileValidationStatus>> validateFile(File file, List<String> list);
    Flow<Resource<FirmwareVersion>> readFirmwareVersion(File file);
}
