/*
 * Drives the device manager overview screen: a device scan is combined with enrichment data, user
 * exclusions and a quantity limit into a selected-device list, which in turn feeds a single UI
 * state for the screen. A replayed refresh trigger starts the scan eagerly. The selection pipeline
 * writes back into quantityState, which it also reads. The UI state stream also closes the details
 * bottom sheet when its device disappears. Submitting registers the scanned devices minus the
 * exclusions, and its progress flows back into the UI state as a registering flag.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.holder2.AnswerHolder
import de.telnevio.apps.android.core.flow.combine
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ScanDevicesUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.execute
import de.telnevio.domain.device_installation_universe.interactor.device.observe
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.entity.QuantityDeviceState
import app.devices.EnrichedDeviceList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation2.ScreenNavigator2
import app.apierror.Resource
import app.apierror.DataState
import app.devicemanager.overview.DeviceNameResult
import app.devicemanager.overview.RegisteringDevicesProgressResult
import app.device.selection.SelectedDevices
import app.device.selection.UpgradeListFactory
import config.SessionHolder
import app.sheet.SheetStateHolder
import submit.SubmittableFactory
import app.session3.CommissioningTracker
import app.session3.LocalDeviceTracker
import devicemanager.DeviceManagerContentState
import devicemanager.DeviceManagerOverviewUiState

/**
 * Flows declared below are built in declaration order during construction, so a flow may only
 * reference properties declared above it.
 */
class DeviceManagerOverviewViewModel(
    internal val navigator: ScreenNavigator2,
    internal val bottomSheetRouter: SheetStateHolder,
    internal val bottomSheetHolder: SheetStateHandler,
    scanDevicesUseCase: ScanDevicesUseCase,
    enrichedDevicesUseCase: ObserveEnrichedDevicesUseCase,
    setDevicesUseCase: SetDevicesUseCase,
    answerHolder: AnswerHolder,
    observeDeviceNameUseCase: ObserveDeviceNameUseCase,
    observeDeviceImageUseCase: ObserveDeviceImageUseCase,
    internal val settings: LocalDeviceTracker,
    internal val preferences: CommissioningTracker,
    sessionHolder: SessionHolder,
) : ViewModel() {
    /**
     * Ids of devices removed by the user; both the displayed selection and the submit parameters
     * read this set, so the screen and the registration see the same exclusions.
     */
    internal val excludedDeviceIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    /**
     * Starts Valid; the selection pipeline below moves it between Valid and Warning or resets it,
     * but never sets Error itself.
     */
    internal val quantityState: MutableStateFlow<QuantityDeviceState> = MutableStateFlow(QuantityDeviceState.Valid)
    val title: Flow<String> = answerHolder.value.deviceName()

    /**
     * With replay = 1, tryEmit succeeds without any subscriber because the value lands in the
     * replay buffer, so the first collector receives true and requests an initial scan.
     */
    internal val refreshTrigger: MutableSharedFlow<Boolean> = MutableSharedFlow<Boolean>(replay = 1).also {
        // Start initial load
        it.tryEmit(true)
    }

    /**
     * flatMapLatest cancels the running scan observation on every trigger, and Eagerly starts it
     * at construction regardless of whether the UI collects.
     */
    internal val scannedDevices: StateFlow<Resource<EnrichedDeviceList>> = refreshTrigger.flatMapLatest {
        scanDevicesUseCase.observe(doInitialScan = it).onEach { state -> handleScanningBottomSheet(this, state) }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Resource.Loading(null)
    )

    /**
     * Enrichment is requested without image assets; distinctUntilChanged drops repeated equal
     * results so the selection does not recompute needlessly.
     */
    private val enrichedDevices: Flow<Resource<EnrichedDeviceList>> = enrichedDevicesUseCase.execute(
        withImageAssets = false
    ).distinctUntilChanged()

    private val selectedDevices: Flow<Resource<SelectedDevices>> = combine(
        scannedDevices,
        excludedDeviceIds,
        enrichedDevices
    ) { scannedDevices, excludedDeviceIds, enrichedDevices ->
        // Restricts the enriched devices to those that are part of the scan result
        val toSelectedDevices: (EnrichedDeviceList) -> SelectedDevices = { scannedList ->
            val deviceList = when (enrichedDevices) {
                is Resource.Empty, is Resource.Error, is Resource.Loading -> scannedList
                is Resource.Success -> {
                    // Relies on a Success always carrying a non-null value; a null here throws
                    // inside the flow.
                    val enrichedList = enrichedDevices.value!!
                    enrichedList.copy(
                        discoveredDevices = enrichedList.discoveredDevices.filter { device ->
                            scannedList.discoveredDevices.any { it.digitalTwinDevice.id == device.digitalTwinDevice.id }
                        },
                        registeredDevices = enrichedList.registeredDevices.filter { device ->
                            scannedList.registeredDevices.any { it.digitalTwinDevice.id == device.digitalTwinDevice.id }
                        }
                    )
                }
            }
            UpgradeListFactory.create(deviceList.excludeDevices(excludedDeviceIds), scannedList.maxAllowedDevices)
        }
        // Keeps the scan's Resource variant and only maps its value, so a Loading or Error scan
        // still passes along any partial device list it carries.
        when (scannedDevices) {
            is Resource.Success -> Resource.Success(toSelectedDevices(scannedDevices.value!!))
            is Resource.Loading -> Resource.Loading(scannedDevices.value?.let(toSelectedDevices))
            is Resource.Empty -> Resource.Empty(scannedDevices.value?.let(toSelectedDevices))
            is Resource.Error -> Resource.Error(
                scannedDevices.reason,
                scannedDevices.throwable,
                scannedDevices.value?.let(toSelectedDevices)
            )
        }
    }
        .combine(quantityState) { devices, quantity ->
            Pair(devices, quantity)
        }
        .onEach { (devices, quantity) ->
            val selected = devices.value ?: SelectedDevices()
            // Writing to quantityState re-triggers the combine that feeds this onEach; the loop
            // settles because MutableStateFlow ignores an update equal to its current value.
            quantityState.update {
                // Example: 3 direct plus 2 indirect devices with maxAllowedSubDevices 4 gives 5 >
                // 4, so Valid turns into Warning; with 4 or fewer devices the state resets to
                // Valid, even from Error.
                if (selected.directConnectedDevices.size + selected.inDirectConnectedDevices.size > selected.maxAllowedSubDevices) {
                    // Exceeding the limit warns first; an existing error stays an error
                    when (quantity) {
                        QuantityDeviceState.Valid, QuantityDeviceState.Warning -> QuantityDeviceState.Warning
                        QuantityDeviceState.Error -> QuantityDeviceState.Error
                    }
                } else {
                    QuantityDeviceState.Valid
                }
            }
        }
        .map { (devices, _) -> devices }
        .distinctUntilChanged()

    /**
     * Latches to true once any emission has contained at least one direct or indirect device and
     * stays true afterwards; it starts from false.
     */
    private val hasScannedAnyDevice: Flow<Boolean> = selectedDevices
        .runningFold(false) { hadScannedBefore, devices ->
            hadScannedBefore || devices.value?.let {
                it.directConnectedDevices.isNotEmpty() || it.inDirectConnectedDevices.isNotEmpty()
            } == true
        }
        .distinctUntilChanged()

    /**
     * Parameters are the current scan value without the excluded ids, or null while no scan value
     * exists; the action sets those devices and then switches to the registration flow of the
     * result.
     */
    private val submittable = SubmittableFactory.create(
        viewModel = this,
        params = combine(
            scannedDevices,
            excludedDeviceIds
        ) { scannedDevices, excludedDeviceIds ->
            scannedDevices.value?.excludeDevices(excludedDeviceIds)
        },
        sharingStarted = SharingStarted.WhileSubscribed(),
        action = { params -> setDevicesUseCase.execute(params).flatMapLatest { registrationFlow(it) } }
    )

    /**
     * Folds the selection, registration progress, sheet state, title, device name, image and
     * quantity state into one screen state.
     */
    val uiState: StateFlow<DeviceManagerOverviewUiState> = combine(
        hasScannedAnyDevice,
        selectedDevices,
        submittable.state.map { RegisteringDevicesProgressResult(it) },
        bottomSheetRouter.state,
        title,
        observeDeviceNameUseCase.execute().map { DeviceNameResult(it) },
        observeDeviceImageUseCase.execute().map { it.value },
        quantityState,
    ) { hasScannedAnyDevice, selectedDevices, registeringProgress, sheetState, title, deviceName, deviceImage, quantityState ->
        val isRegistering = registeringProgress.value is DataState.Loading
        // Every branch carries title, device name and image; only DevicesShown also receives the
        // quantity state and the device list.
        val contentState = when (selectedDevices) {
            is Resource.Loading -> DeviceManagerContentState.DevicesLoading(title, deviceName.value.value, deviceImage)
            is Resource.Error -> DeviceManagerContentState.DeviceSearchFailed(title, deviceName.value.value, deviceImage, isRegistering)
            is Resource.Empty -> DeviceManagerContentState.DevicesEmpty(title, deviceName.value.value, deviceImage, isRegistering)
            is Resource.Success -> {
                val devices = selectedDevices.value!!
                // An empty successful list shows AllDevicesRemoved if devices were seen earlier,
                // for example after the user excluded every device, and DevicesEmpty if none were
                // ever seen.
                if (devices.directConnectedDevices.isEmpty() && devices.inDirectConnectedDevices.isEmpty() && hasScannedAnyDevice) {
                    DeviceManagerContentState.AllDevicesRemoved(title, deviceName.value.value, deviceImage, isRegistering)
                } else if (devices.directConnectedDevices.isEmpty() && devices.inDirectConnectedDevices.isEmpty()) {
                    DeviceManagerContentState.DevicesEmpty(title, deviceName.value.value, deviceImage, isRegistering)
                } else {
                    DeviceManagerContentState.DevicesShown(
                        title,
                        deviceName.value.value,
                        deviceImage,
                        isRegistering,
                        quantityState,
                        devices
                    )
                }
            }
        }
        // The sheet state is passed through unchanged; only the onEach below reacts to it.
        DeviceManagerOverviewUiState(contentState, sheetState)
    }
        .onEach { uiState ->
            val contentState = uiState.contentState
            val sheetState = uiState.sheetState
            // Applies only while a device details sheet is open and the content carries a device
            // list.
            if (contentState is DeviceManagerContentState.QuantityDevicesState && sheetState is SheetState.Device.Details) {
                // Hide the sheet once its device is no longer part of the list
                val devices = contentState.selectedDevices
                // Membership is checked by equality against the combined direct and indirect
                // lists, so an excluded or vanished device closes its own sheet.
                if (sheetState.device !in devices.directConnectedDevices + devices.inDirectConnectedDevices) {
                    hideSheet()
                }
            }
        }
        .onCompletion {
            // When collection stops while the scan is still loading, emitting false restarts the
            // scan observation through flatMapLatest with doInitialScan = false.
            if (scannedDevices.value is Resource.Loading) {
                refreshTrigger.emit(false)
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = DeviceManagerOverviewUiState(DeviceManagerContentState.DevicesLoading(null, null, null), SheetState.Hidden)
        )

    private fun EnrichedDeviceList.excludeDevices(excludedDeviceIds: Set<String>): EnrichedDeviceList = copy(
        registeredDevices = discoveredDevices.filterNot { it.digitalTwinDevice.id in excludedDeviceIds }
    )

    fun hideSheet() {
        bottomSheetRouter.setSheetState(SheetState.Hidden)
    }

    /**
     * The sheet is hidden before submit so that no sheet stays open over the registration
     * progress.
     */
    fun setRegisteredDevices() {

        viewModelScope.launch {
            hideSheet()
            submittable.submit()
        }
    }
}
