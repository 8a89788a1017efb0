package app.repository2;

import device.DeviceRepository;

/**
 * Holds a device repository.
 */
public final class SettingsHolder {

  public final DeviceRepository repository;

  public SettingsHolder(DeviceRepository deviceRepository) {
    repository = deviceRepository;
  }
}
