/*
 * Holds one DeviceListSource in a public final field that the constructor sets once.
 */
package app.dispatch;

import app.device.repository.DeviceListSource;

public final class RemoteSourceHolder {
    public final DeviceListSource source;

    public RemoteSourceHolder(DeviceListSource source) {
        this.source = source;
    }
}
