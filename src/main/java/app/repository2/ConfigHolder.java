/*
 * Immutable pair of a device repository and a connection store, both set once by the constructor
 * and exposed as public final fields.
 */
package app.repository2;

import device.DeviceRepository;

import connection.ConnectionStore;

public final class ConfigHolder {

  public final DeviceRepository repository;

  public final ConnectionStore helper;

  public ConfigHolder(DeviceRepository deviceRepository, ConnectionStore connectionStore) {
    repository = deviceRepository;
    helper = connectionStore;
  }
}
