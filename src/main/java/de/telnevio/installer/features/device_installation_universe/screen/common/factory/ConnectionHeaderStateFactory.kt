package de.telnevio.installer.features.device_installation_universe.screen.common.factory

import app.holder2.AnswerHolder
import app.installer.connection.ConnectionHeaderUiState
import de.telnevio.apps.android.core.extensions.getOrNull
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import deviceinfo.ObserveDeviceSerialNumberUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The header of a device screen: the connected device's serial number with the connection status,
 * its model's name (else the serial number) and picture.
 */
class ConnectionHeaderStateFactory private constructor(val stateFlow: Flow<ConnectionHeaderUiState>) {
    /** The header with the device's serial number and its model's name and picture. */
    constructor(
        connectionStatus: Flow<UiDeviceConnectionStatus>,
        observeDeviceSerialNumber: ObserveDeviceSerialNumberUseCase,
        observeDeviceName: ObserveDeviceNameUseCase,
        observeDeviceImage: ObserveDeviceImageUseCase,
    ) : this(connectionStatus, observeDeviceSerialNumber().onStart<String?> { emit(null) }, observeDeviceName, observeDeviceImage)

    /** The header with the scanned device's serial number ([answerHolder]) and its model's name and picture. */
    constructor(
        connectionStatus: Flow<UiDeviceConnectionStatus>,
        answerHolder: AnswerHolder,
        observeDeviceName: ObserveDeviceNameUseCase,
        observeDeviceImage: ObserveDeviceImageUseCase,
    ) : this(connectionStatus, answerHolder.value.deviceName().onStart<String?> { emit(null) }, observeDeviceName, observeDeviceImage)

    private constructor(
        connectionStatus: Flow<UiDeviceConnectionStatus>,
        serialNumber: Flow<String?>,
        observeDeviceName: ObserveDeviceNameUseCase,
        observeDeviceImage: ObserveDeviceImageUseCase,
    ) : this(
        combine(
            connectionStatus,
            serialNumber,
            observeDeviceName.execute().map { it.getOrNull() }.onStart { emit(null) },
            observeDeviceImage.execute().map { it.getOrNull() }.onStart { emit(null) },
        ) { status, serialNumber, name, image ->
            ConnectionHeaderUiState(serialNumber, name ?: serialNumber, image, status)
        }.distinctUntilChanged()
    )

    /** The same as [stateFlow]. */
    val headerState: Flow<ConnectionHeaderUiState> get() = stateFlow
}
