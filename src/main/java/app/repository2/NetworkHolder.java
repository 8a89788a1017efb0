/*
 * Holds one device repository, assigned once by the constructor and never changed.
 */
package app.repository2;

import device.DeviceRepository;

public final class NetworkHolder {

  public final DeviceRepository repository;

  public NetworkHolder(DeviceRepository deviceRepository) {
    repository = deviceRepository;
  }
}
