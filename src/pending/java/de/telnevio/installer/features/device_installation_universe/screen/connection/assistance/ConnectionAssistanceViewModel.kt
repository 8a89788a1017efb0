/*
 * Drives a connection-assistance screen. It keeps a local assistance state, combines it with a
 * per-mode connection result and exposes the pair as a ProfileFlow UI state. Only IoT
 * commissioning reads results from the result source; the other modes see a constant
 * ConnectionResult(0). Calling setDeviceConfig resets the state and records the chosen endpoint
 * and device. It then waits for the device name and image and navigates to the connection screen,
 * with or without an image.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.connection.common.entity.DeviceConnectionConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ConnectionResult
import navigation.Destination
import navigation.Navigator
import request.ConnectionEndpoint
import de.telnevio.apps.android.core.AppResult
import status.ResultSource
import store.DeviceImageLoader
import store.DeviceImageStore
import usecase.AssistanceRepository
import usecase.ConnectionRepository
import usecase.DeviceImageFlowSource
import usecase.DeviceNameFlowSource

class ConnectionAssistanceViewModel(
    private val navigator: Navigator,
    private val bottomSheetController: BottomSheetController,
    private val assistanceRepository: AssistanceRepository,
    private val connectionRepository: ConnectionRepository,
    private val deviceImageLoader: DeviceImageLoader,
    private val deviceImageStore: DeviceImageStore,
    private val deviceNameFlowSource: DeviceNameFlowSource,
    private val deviceImageFlowSource: DeviceImageFlowSource,
    private val connectionInteractor: ConnectionInteractor,
    resultSource: ResultSource,
    private val commissioningMode: UniverseCommissioningMode,
    isInitiallyConnected: Boolean,
) : ViewModel() {

    /**
     * The starting state is reused on every new configuration. For example, when
     * isInitiallyConnected is true, each reset returns to Connected rather than Initial.
     */
    private val initialState =
        if (isInitiallyConnected) AssistanceState.Connected
        else AssistanceState.Initial
    val stateFlow = MutableStateFlow(initialState)
    /**
     * The source is picked once at construction from commissioningMode, so later calls cannot
     * switch it.
     */
    private val connectionResultFlow = when (commissioningMode) {
        UniverseCommissioningMode.QUICK_COMMISSIONING -> flowOf(ConnectionResult(0))
        UniverseCommissioningMode.SMART_COMMISSIONING -> flowOf(ConnectionResult(0))
        UniverseCommissioningMode.IOT_COMMISSIONING -> resultSource.repository.resultFlow()
            .map {
                // Every non-success result, including Loading, collapses to ConnectionResult(0).
                // That is the same value the non-IoT modes emit, so this flow never passes an
                // error state to the UI.
                when (it) {
                    is AppResult.Loading, is AppResult.Failure, AppResult.Empty -> ConnectionResult(0)

                    is AppResult.Success -> it.value
                }
            }

        UniverseCommissioningMode.COMMISSIONING_LINK_ONLY -> flowOf(
            ConnectionResult(0)
        )
    }
    /**
     * Sharing stops five seconds after the last subscriber leaves, so short gaps keep the upstream
     * alive. Until combine emits, subscribers see the initial state paired with
     * ConnectionResult(0).
     */
    val uiState = combine(
        stateFlow,
        connectionResultFlow,
    ) { state, result ->
        toUiState(state, result)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(
            stopTimeoutMillis = 5000L
        ),
        initialValue = toUiState(initialState, ConnectionResult(0))
    )

    /**
     * Initial drops the result. Connected and Completed carry both the commissioning mode and the
     * latest result.
     */
    fun toUiState(state: AssistanceState, result: ConnectionResult): ProfileFlow =
        when (state) {
            AssistanceState.Initial -> ProfileFlow.Initial
            AssistanceState.Connected -> ProfileFlow.Connected(commissioningMode, result)
            AssistanceState.Completed -> ProfileFlow.Completed(commissioningMode, result)
        }

    fun setDeviceConfig(deviceConfig: DeviceConfig) {
        // Every new configuration starts the assistance over from its initial state
        stateFlow.update { initialState }
        // Default uses a fixed host, port 443 and a true secure flag. Custom takes its own values
        // and stores its image, if any, before the coroutine starts.
        val (host, port, isMobile) = when (deviceConfig) {
            is DeviceConfig.Default -> Triple("192.168.12.3", 443, true)
            is DeviceConfig.Custom -> {
                deviceConfig.image?.let { deviceImageStore.storage.put(it) }
                Triple(deviceConfig.host, deviceConfig.port, deviceConfig.secureCommunication)
            }
        }
        // The suspend calls run one after another in viewModelScope, so each finishes before the
        // next starts. All of them are cancelled if the ViewModel is cleared before navigation.
        viewModelScope.launch {
            connectionInteractor.prepare()
            assistanceRepository.connectionState.reset()
            assistanceRepository.connectionTarget.save(
                ConnectionEndpoint(host, port, 1)
            )
            connectionRepository.dataSource.setDevice(
                deviceConfig.connectionInfo().factoryId,
                deviceConfig.connectionInfo().modelName,
                deviceConfig.connectionInfo().deviceId,
                deviceConfig.connectionInfo().deviceType,
            )
            // Suspends past Loading and Empty emissions until a Success or Failure arrives. If the
            // flow completes first, first throws NoSuchElementException.
            val deviceName = deviceNameFlowSource.deviceName()
                .first { it is AppResult.Success || it is AppResult.Failure }
            val deviceImage = deviceImageFlowSource.deviceImage().first()
            // secureCommunication is filled from the third value chosen above, so a Default config
            // is always marked secure.
            val connectionConfig = DeviceConnectionConfig(
                deviceId = deviceConfig.connectionInfo().deviceId,
                deviceName = deviceName.value(),
                baptismMethod = deviceConfig.connectionInfo().baptismMethod,
                trustTokenId = deviceConfig.connectionInfo().trustTokenId,
                image = deviceImage,
                secureCommunication = isMobile,
            )

            val deviceConfigFactory = deviceConfig as? DeviceConfig.Custom
            val image = deviceConfigFactory?.image
            // Only a Custom config whose image has a local file leads to the image destination.
            // Default configs and images without a local file take the route without an image.
            if (image != null && image.localFile() != null) {
                navigator.navigate(
                    Destination.Connection.WithImage(
                        imageId = image.identifier(),
                        device = connectionConfig,
                        commissioningMode = commissioningMode,
                    )
                )
            } else {
                navigator.navigate(
                    Destination.Connection.WithoutImage(
                        device = connectionConfig,
                        commissioningMode = commissioningMode,
                    )
                )
            }
        }
    }
}
