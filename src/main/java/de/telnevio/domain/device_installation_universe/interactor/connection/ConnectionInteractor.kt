package de.telnevio.domain.device_installation_universe.interactor.connection

import app.connection.DeviceConnection

/**
 * The device connection as the installation use cases drive it. Closing it leaves the connection
 * idle, so the next screen that needs the device starts a new attempt.
 */
class ConnectionInteractor(private val connection: DeviceConnection) {

    suspend fun closeConnection() {
        connection.close()
    }
}
