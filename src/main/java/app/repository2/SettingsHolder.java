/*
 * Wraps a device repository and forwards the call that disables the backup reserve to it.
 */
package app.repository2;

import app.apierror.Resource;
import device.DeviceRepository;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public final class SettingsHolder {

  public final DeviceRepository repository;

  public SettingsHolder(DeviceRepository deviceRepository) {
    repository = deviceRepository;
  }

  /** Switches the device's backup reserve off (for BackupSettingsViewModel). */
  public final Flow<Resource<Unit>> disableBackupReserve() {
    // Passes the repository's Flow through unchanged, so any work or error it carries comes from
    // the repository.
    return repository.disableBackupReserve();
  }
}
