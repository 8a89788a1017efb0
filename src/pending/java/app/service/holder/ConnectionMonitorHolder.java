/*
 * Holds one connection monitor reference, which is set once at construction.
 */
package app.service.holder;

import app.pelridor.ConnectionMonitor;

public final class ConnectionMonitorHolder {
    public final ConnectionMonitor service;

    public ConnectionMonitorHolder(ConnectionMonitor connectionMonitor) {
        this.service = connectionMonitor;
    }
}
