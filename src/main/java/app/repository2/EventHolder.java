/*
 * Holds a single device repository in a public final field set by the constructor.
 */
package app.repository2;

import device.DeviceRepository;

public final class EventHolder {

  public final DeviceRepository repository;

  public EventHolder(DeviceRepository deviceRepository) {
    repository = deviceRepository;
  }
}
