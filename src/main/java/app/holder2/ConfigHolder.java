/*
 * Carries a single DeviceRepository in a final field fixed at construction.
 */
package app.holder2;

import app.device.repository.DeviceRepository;

public final class ConfigHolder {
    public final DeviceRepository value;

    public ConfigHolder(DeviceRepository value) {
        this.value = value;
    }
}
