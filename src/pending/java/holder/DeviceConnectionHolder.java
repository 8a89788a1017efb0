/*
 * Gives one ConnectionManager its own wrapper type, stored in a final field.
 */
package holder;

import app.device.repository.ConnectionManager;

public final class DeviceConnectionHolder {
    public final ConnectionManager deviceHolder;

    public DeviceConnectionHolder(ConnectionManager manager) {
        this.deviceHolder = manager;
    }
}
