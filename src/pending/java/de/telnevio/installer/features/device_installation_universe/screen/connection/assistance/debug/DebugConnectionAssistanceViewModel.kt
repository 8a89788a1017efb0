/*
 * Backs a debug screen where a debug config and its wifi options are chosen and then submitted.
 * The selected config entry feeds a lazy flow that copies its wifi options into an editable state.
 * Both are paired into the parameters of two submittable actions that differ only in their result
 * navigator. uiState combines the selection, both action states and the assistant sheet state into
 * one screen state. Each UI callback launches a command object that receives this ViewModel, and
 * devicesFlow turns a stream of device resources into calls to the device use case.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.extensions.mapSuccessToFlow
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.CheckCommissioningSupportedUseCase
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase
import de.telnevio.domain.device_installation_universe.interactor.localdevice.SetLocalDeviceConfigUseCase
import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import app.apierror.Resource
import apierror.SubmittableState
import assistant.DeviceConnectionAssistantStore
import app.debug.DebugConfig
import app.jalrozo.DebugConnectionAssistanceWifiOptions
import debugconnection.DebugConnectionAssistanceUiState
import debugconnection.ContentState
import devices.DeviceListRepository
import app.holder.ConfigHolderD
import navigation.MainNavigator
import app.sheet.SheetStateHolder
import app.submittable.SubmittableFactory
import tracker.LocalDeviceTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Non-private properties are reachable by the command and navigation objects that receive this
 * instance. configHolder is not stored and is only read once, to fill debugConfigs.
 */
internal class DebugConnectionAssistanceViewModel(
    internal val commissioningMode: UniverseCommissioningMode,
    internal val bottomSheetController: SheetStateHandler,
    val connectionAssistant: SheetStateHolder,
    internal val connectionAssistantStore: DeviceConnectionAssistantStore,
    configHolder: ConfigHolderD,
    private val connectionInteractor: ConnectionInteractor,
    val navigator: MainNavigator,
    private val localDeviceInteractor: SetLocalDeviceConfigUseCase,
    private val localDeviceRepository: LocalDeviceTracker,
    private val commissioningSupportInteractor: CheckCommissioningSupportedUseCase,
    internal val debugConfigStore: DeviceListRepository,
    private val deviceInteractor: SetDevicesUseCase,
    private val trackingInteractor: TrackEventOncePerHistoryUseCase
) : ViewModel() {

    /**
     * Read once at construction, so configs added to the source later do not show up in this
     * screen.
     */
    val debugConfigs = configHolder.source.getDebugConfigs()
    /**
     * Starts with empty ssid and psk and no wifi change, and keeps these values until
     * selectedConfigFlow is first collected.
     */
    internal val selectedDebugConfig = MutableStateFlow(DebugConnectionAssistanceWifiOptions("", "", false))
    /**
     * Falls back to a default DebugConfig when the source has none, so the state flow always holds
     * a value.
     */
    internal val selectedConfigEntry = MutableStateFlow(debugConfigs.firstOrNull() ?: DebugConfig(0))

    // Copies the wifi options of the selected config into the editable wifi options
    private val selectedConfigFlow = selectedConfigEntry.onEach { config ->
        val options = DebugConnectionAssistanceWifiOptions(
            config.wifiOptions?.ssid.orEmpty(), config.wifiOptions?.psk.orEmpty(),
            config.wifiOptions?.shouldChangeWifi ?: false
        )
        // onEach is lazy, so this copy runs only while submitParams or uiState is being collected.
        // Each new selection overwrites any wifi edits made for the previous entry.
        selectedDebugConfig.update { options }
    }

    /**
     * Emits the latest pair whenever either side changes, and is the shared input of both
     * submittable actions.
     */
    private val submitParams = combine(selectedConfigFlow, selectedDebugConfig) { config, wifiOptions ->
        config to wifiOptions
    }

    /**
     * Same parameters as refreshDevicesAction; only the result navigator differs.
     */
    internal val submitConfigAction =
        SubmittableFactory.create(
            this,
            submitParams,
            resultNavigator = DebugEntryPointNavigation(
                this
            )
        )

    val refreshDevicesAction =
        SubmittableFactory.create(
            this,
            submitParams,
            resultNavigator = DebugSheetResultNavigation(this)
        )

    /**
     * WhileSubscribed() with no timeout stops the upstream combine as soon as the last subscriber
     * leaves. Until the first combined value arrives, subscribers see InitLoading with a hidden
     * sheet.
     */
    val uiState = combine(
        selectedConfigFlow,
        selectedDebugConfig,
        submitConfigAction.state,
        refreshDevicesAction.state,
        connectionAssistant.state
    ) { config, wifiOptions, configSubmittable, deviceSubmittable, connectionAssistantState ->
        val isRefreshActionLoading =
            deviceSubmittable is SubmittableState.Loading || configSubmittable is SubmittableState.Loading
        // The first flag is true only in Commissioning mode. The loading flag is true while either
        // action is Loading, so both submits share one spinner.
        DebugConnectionAssistanceUiState(
            ContentState.Content(
                commissioningMode == UniverseCommissioningMode.Commissioning,
                debugConfigs,
                config,
                wifiOptions,
                isRefreshActionLoading
            ),
            connectionAssistantState
        )
    }.stateIn(
        viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = DebugConnectionAssistanceUiState(ContentState.InitLoading, SheetState.Hidden)
    ).apply {
        // Keeps the refresh action's state collected in viewModelScope from construction until the
        // ViewModel is cleared, whether or not uiState has subscribers.
        refreshDevicesAction.state.launchIn(viewModelScope)
    }

    /**
     * Each handler runs its command in its own coroutine and passes it that coroutine's scope, so
     * repeated clicks can run concurrently.
     */
    fun onSubmitClick(contentState: ContentState) {
        viewModelScope.launch { OnSubmitClick(contentState, this@DebugConnectionAssistanceViewModel)(this) }
    }

    fun onClusterTypeChange(clusterType: ClusterType) {
        viewModelScope.launch { OnClusterTypeChange(this@DebugConnectionAssistanceViewModel, clusterType)(this) }
    }

    fun onDebugConfigSelected(config: DebugConfig) {
        viewModelScope.launch { OnDebugConfigSelected(this@DebugConnectionAssistanceViewModel, config)(this) }
    }

    fun onIsShortcutActivatedChange(isActivated: Boolean) {
        viewModelScope.launch { OnIsShortcutActivatedChange(this@DebugConnectionAssistanceViewModel, isActivated)(this) }
    }

    // Skips empty states and passes every successful device list on to the device interactor
    internal fun devicesFlow(deviceStates: Flow<Resource<DeviceList>>) =
        deviceStates
            .filterNot { it is Resource.Empty }
            .runningReduce { previous, current -> mergeDeviceStates(previous, current) }
            .flatMapLatest { deviceState ->
                deviceState.mapSuccessToFlow {
                    // Because of runningReduce, a Success that follows a Success stays Success
                    // with the newer list. flatMapLatest cancels the interactor work for the
                    // previous merged state once the next one arrives.
                    val deviceList = it.value
                    // Passes a newly built DeviceList from the received values, with both
                    // remaining arguments as null.
                    deviceInteractor(
                        DeviceList(
                            discoveredDevices = deviceList.discoveredDevices,
                            discoverDevices = deviceList.discoveredDevices,
                            maxAllowedDevices = deviceList.maxAllowedDevices,
                            additionalProperties = deviceList.additionalProperties
                        ),
                        null,
                        null
                    )
                }
            }
}
