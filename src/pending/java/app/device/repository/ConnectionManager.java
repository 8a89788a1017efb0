/*
 * Connection contract with connect, disconnect and reconnect, a keyed subscription, and a
 * connection-state stream.
 */
package app.device.repository;

import kotlin.Unit;

import kotlinx.coroutines.flow.SubscribedSharedFlow;
import streams.StateStream;

public interface ConnectionManager {
    void connect();
    SubscribedSharedFlow subscribe(String first, String second, boolean enabled);
    StateStream connectionState();
    void disconnect();
    Unit reconnect();
}
