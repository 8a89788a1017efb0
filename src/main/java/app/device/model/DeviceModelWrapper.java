/*
 * Immutable holder that exposes one DeviceListStore through its public source field.
 */
package app.device.model;

import store.DeviceListStore;

public final class DeviceModelWrapper {
    public final DeviceListStore source;

    public DeviceModelWrapper(DeviceListStore deviceListStore) {
        this.source = deviceListStore;
    }
}
