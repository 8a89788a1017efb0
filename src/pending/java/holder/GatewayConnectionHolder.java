/*
 * Stores one ConnectionManager in a final field under a separate wrapper type.
 */
package holder;

import app.device.repository.ConnectionManager;

public final class GatewayConnectionHolder {
    public final ConnectionManager gatewayManager;

    public GatewayConnectionHolder(ConnectionManager manager) {
        this.gatewayManager = manager;
    }
}
