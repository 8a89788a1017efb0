package de.telnevio.installer.features.device_installation_universe.screen.common.factory

import app.installer.connection.ConnectionHeaderUiState
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import deviceinfo.ObserveDeviceSerialNumberUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

/**
 * The header of a device screen: the connected device's serial number with the connection status.
 * The header shows no name or picture of its own (its device name is the serial number's).
 */
class ConnectionHeaderStateFactory(
    connectionStatus: Flow<UiDeviceConnectionStatus>,
    observeDeviceSerialNumber: ObserveDeviceSerialNumberUseCase,
) {
    val stateFlow: Flow<ConnectionHeaderUiState> = combine(
        connectionStatus,
        observeDeviceSerialNumber().onStart<String?> { emit(null) },
    ) { status, serialNumber ->
        ConnectionHeaderUiState(serialNumber, serialNumber, null, status)
    }.distinctUntilChanged()
}
