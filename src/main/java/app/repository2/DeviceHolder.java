/*
 * Wraps one device repository, set once by the constructor and never reassigned.
 */
package app.repository2;

import device.DeviceRepository;

public final class DeviceHolder {

  public final DeviceRepository repository;

  public DeviceHolder(DeviceRepository deviceRepository) {
    repository = deviceRepository;
  }
}
