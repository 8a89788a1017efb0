package app.holder

import app.device.repository.ConnectionManager

/**
 * Wraps ConnectionManager.execute as a single suspend call.
 */
class UnitSuspendRunner(
    val connectionManager: ConnectionManager
) {
    suspend fun execute() {
        connectionManager.execute()
    }
}
