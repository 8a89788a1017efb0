/*
 * Holds the connection, the monitor and fixed timing for interrupting the device connection and
 * waiting until commissioning is possible. execute hands the whole instance to
 * InterruptDeviceConnectionExecuteKt, which reads these fields.
 */
package de.telnevio.domain.device_installation_universe.interactor.connection;

import kotlinx.coroutines.flow.Flow;

import monitor.ConnectionMonitor;
import app.connection.DeviceConnection;

public final class InterruptDeviceConnectionAwaitCommissioningPossibleUseCase {
    public final long retryDelay;
    public final ConnectionMonitor monitor;
    public final DeviceConnection repository;
    public final long timeout;

    public InterruptDeviceConnectionAwaitCommissioningPossibleUseCase(DeviceConnection repository, ConnectionMonitor monitor) {
        long timeout = 20_000L; // ms: withTimeout and delay take the fields as milliseconds
        // The retry delay is one tenth of the 20 000 ms timeout, and the constructor takes neither
        // value from callers.
        long retryDelay = 2_000L;
        this.repository = repository;
        this.monitor = monitor;
        this.timeout = timeout;
        this.retryDelay = retryDelay;
    }

    public final Flow<app.apierror.Resource<kotlin.Unit>> execute() {
        return InterruptDeviceConnectionExecuteKt.interruptAndAwaitCommissioningPossible(this);
    }
}
