/*
 * Wraps a single device repository in a final field set at construction.
 */
package app.repository2;

import device.DeviceRepository;

public final class ProfileHolder {

  public final DeviceRepository repository;

  public ProfileHolder(DeviceRepository deviceRepository) {
    repository = deviceRepository;
  }
}
