/*
 * Drives a debug screen where a submitted debug config either opens the connection screen or runs
 * a shortcut. The shortcut connects to Wi-Fi, loads the local device and its details, and, if the
 * Devices feature is supported, scans for devices and configures the list. Submitted shortcuts
 * pass through configuration and shortcutTrigger into uiState, and collecting uiState is what runs
 * that chain. Each result first drives navigation and the bottom sheet, then joins the sheet state
 * in the UI state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.debugsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import connection.ConnectToWifiUseCase
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.apps.android.universe.entity.device.DeviceList
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.device.DeviceInteractor
import de.telnevio.domain.device_installation_universe.interactor.localdevice.LocalDeviceInteractor
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.common.entity.DeviceConnectionConfig
import debugconfig.GetDebugConfigsUseCase
import debugconfig.SaveDebugConfigUseCase
import debugconfigmodel.DebugConfig
import debugconfigmodel.DebugShortcut
import debugui.DebugUiState
import devicedetails.DeviceDetailsRepository
import devices.DevicesRepository
import featurerequirement.FeatureRequirement
import featuresupport.isFeatureSupported
import interaction.InteractionResult
import interaction.toFailure
import interactionflow.flatMapSuccess
import localdevicemodel.LocalDevice
import localdevicerequest.LocalDeviceRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import universenavigation.UniverseDestination
import universenavigation.UniverseNavigator

/**
 * debugConfigs is not stored: it is read once, during construction, to find selectedConfig.
 */
class DebugViewModel(
    private val debugConfigName: String,
    private val connectionConfig: DeviceConnectionConfig,
    private val commissioningMode: UniverseCommissioningMode,
    debugConfigs: GetDebugConfigsUseCase,
    private val shortcutStore: SaveDebugConfigUseCase,
    private val localDeviceInteractor: LocalDeviceInteractor,
    private val connectionRepository: ConnectToWifiUseCase,
    private val deviceInteractor: DeviceInteractor,
    private val devicesRepository: DevicesRepository,
    private val scanRepository: DeviceDetailsRepository,
    private val navigator: UniverseNavigator,
    private val bottomSheetController: BottomSheetController
) : ViewModel() {

    /**
     * Has no replay or buffer, so a shortcut emitted while uiState has no collector is dropped
     * rather than queued.
     */
    private val shortcutTrigger: MutableSharedFlow<DebugShortcut> = MutableSharedFlow()
    /**
     * Holds the latest submitted shortcut, or null when the submitted config had none;
     * triggerShortcutToConfigurationScreen reads it instead of taking a parameter.
     */
    private val configuration: MutableStateFlow<DebugShortcut?> = MutableStateFlow(null)

    // Only debug sheets are shown on this screen, any other sheet state counts as hidden
    private val modalFeedbackState: Flow<SheetState.ScreenScoped> = bottomSheetController.sheetState.map { state ->
        if (state is SheetState.Debug) {
            state
        } else {
            SheetState.Hidden
        }
    }

    // Look up the selected debug config by its name
    private val selectedConfig: DebugConfig = debugConfigs.repository.getDebugConfigs().first {
        // first throws NoSuchElementException when no stored config has debugConfigName, so
        // construction fails for an unknown name.
        it.name == debugConfigName
    }

    /**
     * combine emits only after both sources have emitted, so the initial state below is kept until
     * then. flatMapLatest cancels a running chain when a new shortcut arrives. isConfigured is
     * true only while the latest result is Loading. WhileSubscribed(5000) keeps the chain alive
     * for five seconds after the last collector leaves.
     */
    val uiState: StateFlow<DebugUiState> = combine(
        shortcutTrigger.flatMapLatest { shortcut ->
            loadShortcutToConfigurationScreen(shortcut)
                .onEach { handleNavigationWithResult(it) }
                .onEach { handleSheetWithResult(it) }
        },
        modalFeedbackState
    )
    { interactionResult, feedbackState ->
        DebugUiState(
            selectedConfig = selectedConfig,
            isConfigured = interactionResult is InteractionResult.Loading,
            feedbackState = feedbackState
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        DebugUiState(
            selectedConfig = selectedConfig,
            isConfigured = false,
            feedbackState = SheetState.Hidden
        )
    )

    fun onSubmitDebugConfig(config: DebugConfig) {
        viewModelScope.launch {
            shortcutStore.repository.saveDebugConfig(config)
            // configuration must be set before the trigger is launched, because the launched
            // coroutine reads it when it runs.
            configuration.value = config.shortcut
            if (config.shortcut != null) {
                triggerShortcutToConfigurationScreen()
            } else {
                // Without a shortcut, navigation goes to the connection debug screen with this
                // screen's connection config and commissioning mode.
                navigator.navigate(
                    UniverseDestination.Debug.Connection(
                        connectionConfig,
                        commissioningMode
                    )
                )
            }
        }
    }

    private fun triggerShortcutToConfigurationScreen() {
        // Runs in its own coroutine and reads configuration only when it starts, so a later submit
        // that has already changed it wins; a null value emits nothing.
        viewModelScope.launch { configuration.value?.let { shortcutTrigger.emit(it) } }
    }

    /**
     * Chains the steps by passing each result to flatMapSuccess with a block for the next step:
     * Wi-Fi connect, local device load, details load, then the feature check. flatMapLatest
     * restarts the later steps whenever an earlier one emits again.
     */
    private fun loadShortcutToConfigurationScreen(shortcut: DebugShortcut): Flow<InteractionResult<*>> =
        connectionRepository.repository.connect(
            connectionConfig.ssid,
            connectionConfig.psk,
            connectionConfig.shouldChangeWifi
        ).flatMapLatest { connectResult ->
            flatMapSuccess(connectResult) {
            // A shortcut without a cluster type falls back to ClusterType.PRIMARY; the device name
            // is fixed.
            localDeviceInteractor.loadLocalDevice(
                LocalDeviceRequest(shortcut.clusterType ?: ClusterType.PRIMARY, "Debug device name")
            ).flatMapLatest { localDeviceResult ->
                flatMapSuccess(localDeviceResult) {
                    // The details result must carry a LocalDevice in data, because the cast below
                    // requires it.
                    scanRepository.loadDeviceDetails(false).flatMapLatest { deviceDetailsResult ->
                        flatMapSuccess(deviceDetailsResult) { success ->
                            if (isFeatureSupported(
                                    success.data as LocalDevice,
                                    FeatureType.Devices,
                                    FeatureRequirement.Access.Any
                                )
                            ) {
                                // The Devices feature is supported with any access level, so
                                // scanning and configuration follow.
                                devicesFlow()
                            } else {
                                // Otherwise a single value built by toFailure from the details
                                // result is emitted and the chain ends there.
                                flowOf(toFailure(deviceDetailsResult))
                            }
                        }
                    }
                }
            }
            }
        }

    /**
     * Pairs the latest scanning result with the latest device list result. Only a pair where both
     * are Success yields a DeviceList; any other pair maps to null and is dropped, so it reaches
     * neither handler. Each new DeviceList restarts configureDevices.
     */
    private fun devicesFlow(): Flow<InteractionResult<*>> =
        combine(
            devicesRepository.startScanning(),
            // Stop once the device list has loaded or failed
            devicesRepository.loadDevices(false).transformWhile { result ->
                emit(result)
                // The first result that is neither Idle nor Loading is still emitted, then the
                // list flow completes and combine keeps reusing it while scanning continues.
                result is InteractionResult.Idle || result is InteractionResult.Loading
            }
        ) { scanningResult, devicesResult ->
            if (scanningResult is InteractionResult.Success && devicesResult is InteractionResult.Success) {
                devicesResult.data as DeviceList
            } else {
                null
            }
        }.filterNotNull()
            .flatMapLatest { deviceList ->
                deviceInteractor.configureDevices(deviceList.copy(devices = deviceList.devices), null, null)
            }

    /**
     * Every Success value navigates to the configuration debug screen, so repeated Success values
     * navigate repeatedly; other results do nothing here.
     */
    private fun handleNavigationWithResult(interactionResult: InteractionResult<*>) {
        when (interactionResult) {
            is InteractionResult.Loading,
            is InteractionResult.Idle,
            is InteractionResult.Failure,-> {}
            is InteractionResult.Success -> navigator.navigate(
                UniverseDestination.Debug.Configuration
            )
        }
    }

    /**
     * Failure shows the debug error sheet and any other result hides the sheet; the new state
     * reaches uiState through modalFeedbackState.
     */
    private fun handleSheetWithResult(interactionResult: InteractionResult<*>) {
        when (interactionResult) {
            is InteractionResult.Loading,
            is InteractionResult.Idle,
            is InteractionResult.Success,-> bottomSheetController.updateSheetState(SheetState.Hidden)
            is InteractionResult.Failure -> bottomSheetController.updateSheetState(SheetState.Debug.Error)
        }
    }
}
