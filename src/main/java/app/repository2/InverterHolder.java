/*
 * Wraps one device repository, fixed at construction and exposed as a public final field.
 */
package app.repository2;

import device.DeviceRepository;

public final class InverterHolder {

  public final DeviceRepository repository;

  public InverterHolder(DeviceRepository deviceRepository) {
    repository = deviceRepository;
  }
}
