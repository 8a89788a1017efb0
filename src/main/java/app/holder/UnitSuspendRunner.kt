/*
 * Wraps a connection and forwards a suspending execute call to it.
 */
package app.holder

import app.connection.DeviceConnection as ConnectionManager

class UnitSuspendRunner(
    val connectionManager: ConnectionManager
) {
    suspend fun execute() {
        connectionManager.execute()
    }
}
