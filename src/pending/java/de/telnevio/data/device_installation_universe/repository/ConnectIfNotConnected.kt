/*
 * Starts a connection only when the repository's current state is not already connected.
 */
package de.telnevio.data.device_installation_universe.repository

import app.connection.state.ConnectionState

private suspend fun connectIfNotConnected(
    repository: DeviceConnectionRepositoryImpl,
    reconnect: Boolean,
    deviceId: String,
    serialNumber: String,
) {
    val connectionState = repository.stateFlow.value
    // Any state other than Connected, including one still in progress, triggers applyConnection.
    if (connectionState != ConnectionState.Connected) repository.applyConnection(deviceId, serialNumber, reconnect)
}
