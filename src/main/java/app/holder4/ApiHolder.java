/*
 * Holds one DeviceApi reference in a final field that is set once at construction.
 */
package app.holder4;

import app.device.repository.DeviceApi;

public final class ApiHolder {
    public final DeviceApi api;

    public ApiHolder(DeviceApi api) {
        this.api = api;
    }
}
