/*
 * Builds a stream of header states, each pairing the UI form of the current connection state with
 * device info. Each connection state is first folded with a flag telling whether an earlier state
 * was Connected. transformLatest then cancels the previous inner flow and picks a new one from
 * that pair. After an earlier connection, device info is re-observed on each connectedFlow
 * emission. On a first Connected state it is held at the default while requirements are pending
 * and there is no connection data. Every other state shows the default.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.connection.state.ConnectionState
import braredex.BrareDexHeaderState
import app.installer.connection.toUiConnectionStatus
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import app.holder2.AnswerHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.transformLatest
import app.apierror.Resource
import app.deviceinfo.DeviceInfoState

/**
 * defaultState serves two roles: it is the whole device info whenever the default is shown, and
 * its deviceName is the fallback when no model name arrives.
 */
class ConnectionHeaderStateFactory(
    private val defaultState: DeviceInfoState,
    private val observeDeviceName: ObserveDeviceNameUseCase,
    private val observeDeviceImage: ObserveDeviceImageUseCase,
    private val deviceInfoSource: AnswerHolder,
    private val connectedFlow: SharedFlow<Resource<*>>,
    private val requirementsFlow: StateFlow<Resource<Boolean>>,
    private val connectionStateFlow: SharedFlow<ConnectionState>,
) {
    /**
     * The first value, from observeDeviceName (the model's name), fills deviceName and the third,
     * the scanned device's serial number, fills serialNumber. No model name keeps the default name.
     */
    private fun observeDeviceInfoState(): Flow<DeviceInfoState> {
        // combine emits nothing until all three sources have produced a value. Because Loading
        // results are dropped, no info state appears while the name or image is still loading.
        // Null values from Empty or Error results do pass through.
        return combine(
            observeDeviceName.execute()
                .transformLatest { resource ->
                    // Loading results are skipped, every other result passes its value on
                    when (resource) {
                        is Resource.Loading -> Unit
                        is Resource.Empty,
                        is Resource.Error,
                        is Resource.Success,
                            -> emit(resource.value)
                    }
                }
                .distinctUntilChanged(),
            observeDeviceImage.execute()
                .transformLatest { resource ->
                    when (resource) {
                        is Resource.Loading -> Unit
                        is Resource.Empty,
                        is Resource.Error,
                        is Resource.Success,
                            -> emit(resource.value)
                    }
                }
                .distinctUntilChanged(),
            deviceInfoSource.value.deviceName(),
        ) { modelName, deviceImage, serialNumber ->
            DeviceInfoState(
                deviceName = modelName ?: defaultState.deviceName,
                serialNumber = serialNumber,
                deviceImage = deviceImage,
            )
        }
            .distinctUntilChanged()
    }

    /**
     * The final distinctUntilChanged stops re-emission when a restarted inner flow produces a
     * header equal to the last one.
     */
    fun createState(): Flow<BrareDexHeaderState> {
        // runningFold emits its seed first, so the header starts as (Idle, false) and shows the
        // default before any real state arrives. For example, Connected, Lost, Connected gives
        // (Idle,false), (Connected,false), (Lost,true), (Connected,true).
        return (
            connectionStateFlow
                // The flag becomes true once a previous state was Connected
                .runningFold(ConnectionState.IdleState.INSTANCE as ConnectionState to false) { (previousConnectionState, everConnected), currentConnectionState ->
                    val everConnectedUpdated = everConnected || previousConnectionState is ConnectionState.Connected
                    // The flag tests the previous state, so the first Connected state itself still
                    // carries false. Only the states after it carry true.
                    currentConnectionState to everConnectedUpdated
                }
        )
            .transformLatest { (connectionState, everConnected) ->
                emitAll(
                    when {
                        // Once this flag is true, the connection state no longer chooses the
                        // branch. Even Lost or Error states show observed device info, with only
                        // the status reflecting them. The connectedFlow value is ignored; each
                        // emission just restarts observation.
                        everConnected -> {
                            connectedFlow
                                .flatMapLatest { _ -> observeDeviceInfoState() }
                        }

                        else -> when (connectionState) {
                            is ConnectionState.Connected -> {
                                // Not connected before: show the default until the requirements are done or connection data is present
                                requirementsFlow
                                    .runningFold(false) { finished, requirementsState ->
                                        finished || when (requirementsState) {
                                            is Resource.Empty,
                                            is Resource.Error,
                                            is Resource.Loading,
                                                -> false

                                            is Resource.Success -> {
                                                // A Success holding false finishes the requirements,
                                                // and the || keeps the result true from then on. For
                                                // example, Loading, Success(true), Success(false),
                                                // Error gives false (seed), false, false, true,
                                                // true.
                                                requirementsState.value == false
                                            }
                                        }
                                    }
                                    .distinctUntilChanged()
                                    .combine(connectedFlow) { requirementsFinished, connected ->
                                        requirementsFinished to connected
                                    }
                                    .flatMapLatest { (requirementsFinished, connected) ->
                                        when {
                                            // The default is kept only while both conditions hold.
                                            // combine also waits for connectedFlow to emit once,
                                            // so nothing reaches the header before that.
                                            requirementsFinished.not() && connected.value == null -> {
                                                // flowOf emits once and completes. The default stays
                                                // until the next requirements or connection pair
                                                // restarts this inner flow.
                                                flowOf(defaultState)
                                            }

                                            else -> observeDeviceInfoState()
                                        }
                                    }
                            }

                            is ConnectionState.IdleState,
                            is ConnectionState.ErrorState,
                            is ConnectionState.LostState,
                            is ConnectionState.WifiDisabledState,
                                -> flowOf(defaultState)
                        }
                    }
                        .map { deviceInfoState ->
                            BrareDexHeaderState(
                                connectionStatus = connectionState.toUiConnectionStatus(),
                                deviceInfo = deviceInfoState,
                            )
                        },
                )
            }
            .distinctUntilChanged()
    }
}
