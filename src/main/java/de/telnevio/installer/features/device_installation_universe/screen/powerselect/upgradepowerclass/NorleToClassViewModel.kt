/*
 * Drives a screen that shows each device's power class options and submits chosen classes. Devices
 * supporting the PowerSelect feature feed an options fetch, and each device id also gets its own
 * submit flow; both are combined with the local selection into one config map per component. That
 * map, the sheet state and the validation result make up uiState. A Continue click emits a
 * validation event that either opens a sheet or navigates, and a retry forces a fresh options
 * fetch.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.core.extensions.onSuccess
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.apps.android.universe.repository.UniverseAtomicMap
import de.telnevio.domain.device_installation_universe.entity.powerselect.DeviceRegion
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import app.powerselect.ObservePowerSelectOptionsUseCase
import de.telnevio.domain.device_installation_universe.interactor.powerselect.SetPowerClassUseCase
import de.telnevio.domain.extensions.transformUntilResult
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import errors.IgnorableError
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import powerselect.PowerClass
import app.apierror.Resource
import app.sheet.SheetStateHolder
import app.device.upgrade.UiDeviceNorleToClassConfig
import app.norleto.NorleToClassContentState
import app.norleto.NorleToClassUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NorleToClassViewModel(
    val navigator: ScreenNavigator2,
    internal val bottomSheetController: SheetStateHolder,
    val sheetHandler: SheetStateHandler,
    useCase: ObserveDevicesForSupportedFeatureUseCase,
    private val powerClassRepository: ObservePowerSelectOptionsUseCase,
    private val deviceRepository: SetPowerClassUseCase,
): ViewModel() {
    /**
     * Has no replay, so an event reaches validationFlow only while it is collecting inside
     * flatMapLatest, which needs at least one Success config map.
     */
    private val validationEvents = MutableSharedFlow<Unit>()
    /**
     * true asks the options fetch to force a refresh; the initial false comes from onStart below.
     */
    private val powerSelectEvents = MutableSharedFlow<Boolean>()
    private val selectionState = MutableStateFlow<Map<Int, DeviceRegion>>(emptyMap())
    /**
     * Holds one shared flow per component, created lazily by getSubmitUpdateFlow; each PowerClass
     * emitted into it starts a set request, cancelling any request still running for that
     * component.
     */
    internal val powerClassStates = UniverseAtomicMap<ComponentId, MutableSharedFlow<PowerClass>>()
    private val supportedFeatureState = useCase.execute(FeatureType.PowerSelect)
    private val uiStateMap: StateFlow<Map<ComponentId, Resource<Unit>>>

    val uiState: StateFlow<NorleToClassUiState>

    init {
        val region = DeviceRegion.MOW

        // Each emission restarts the chain. Filtering out Loading and then prepending
        // Loading(null) means every restart shows one Loading, after which the first settled
        // device result goes to the options fetch with the current force flag.
        val powerSelectCombinedState = powerSelectEvents
            .onStart { emit(false) }
            .flatMapLatest { forceRefresh ->
                supportedFeatureState
                    .filter { it !is Resource.Loading }
                    .onStart { emit(Resource.Loading(null)) }
                    .flatMapLatest { devices -> powerClassRepository(devices, forceRefresh) }
            }
            .handleSheetForPowerSelectGet()

        // Builds one submit flow per device id and merges their pairs into a map. A new device
        // list replaces the whole combination. An empty list makes combine emit nothing, so the
        // state stays at its empty initial map.
        uiStateMap = supportedFeatureState.transformUntilResult()
            .map { devices -> devices.value.orEmpty().map { device -> getSubmitUpdateFlow(device.id) } }
            .flatMapLatest { submitFlows -> combine(submitFlows) { it.toMap() } }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                emptyMap()
            )

        // combine emits only after all three sources have emitted once; selectionState and
        // uiStateMap start with empty maps, so the options fetch gates the first value.
        val powerSelectMapFlow = combine(
            selectionState,
            powerSelectCombinedState,
            uiStateMap
        ) { selection, powerSelectOptions, submitStates ->
            powerSelectOptions.withSelection(selection, submitStates)
        }
            .handleSheetForEmptyPowerClassList()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                Resource.Loading(null)
            )

        // Each Continue event is judged against the latest Success map. Example: configs {A: [two
        // classes], B: []} gives false. The initial true comes from stateIn after
        // handleValidation, so it neither navigates nor opens a sheet.
        val validationFlow = powerSelectMapFlow
            .mapNotNull { (it as? Resource.Success)?.value }
            .flatMapLatest { configs ->
                validationEvents.map { configs.values.none { config -> config.powerClasses.isEmpty() } }
            }
            .handleValidation()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                true
            )

        // The content reads uiStateMap.value once for each config map, not as a separate source.
        // WhileSubscribed(0) stops the upstream as soon as the last collector leaves.
        uiState = combine(
            powerSelectMapFlow.map { result -> NorleToClassContentState.from(result, uiStateMap.value) },
            bottomSheetController.state,
            validationFlow
        ) { contentState, sheetState, isValid ->
            NorleToClassUiState(contentState.withValidation(isValid), sheetState)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(0),
            NorleToClassUiState(
                NorleToClassContentState.InitLoadingState,
                SheetState.Hidden
            )
        )
    }

    /**
     * Passes every value on unchanged; only an Error also opens the error sheet with its reason.
     */
    private fun <T> Flow<Resource<T>>.handleSheetForPowerSelectGet(): Flow<Resource<T>> = onEach { result ->
        if (result is Resource.Error) bottomSheetController.showErrorSheet(result.reason)
    }

    /**
     * Opens the empty-list sheet on each Success map in which at least one device has no power
     * class.
     */
    private fun Flow<Resource<Map<ComponentId, UiDeviceNorleToClassConfig>>>.handleSheetForEmptyPowerClassList() =
        onSuccess { configs ->
            if (hasValidationErrors(configs.orEmpty())) bottomSheetController.showEmptyPowerClassListSheet()
        }

    /**
     * false opens the validation sheet; true navigates to BraraTecScreen.
     */
    private fun Flow<Boolean>.handleValidation(): Flow<Boolean> = onEach { isValid ->
        if (!isValid) bottomSheetController.showValidationSheet() else navigator.navigate(UniverseNavigationRoute.ConfirmTypeRoute.BraraTecScreen)
    }

    /**
     * Errors of IgnorableError type open no sheet, since getSubmitUpdateFlow turns them into
     * success.
     */
    private fun Flow<Resource<Unit>>.handleSetPowerClassResult(
        componentId: ComponentId,
        powerClass: PowerClass
    ): Flow<Resource<Unit>> = onEach { result ->
        if (result is Resource.Error && result.reason !is IgnorableError) bottomSheetController.showSetPowerClassErrorSheet(componentId, powerClass)
    }

    /**
     * The initial value reuses this component's last entry in uiStateMap, or Empty when there is
     * none, so a rebuilt flow keeps showing the last known submit result.
     */
    private suspend fun getSubmitUpdateFlow(componentId: ComponentId): StateFlow<Pair<ComponentId, Resource<Unit>>> {
        return powerClassStates.getOrCreateValue(componentId) { MutableSharedFlow() }
            .flatMapLatest { powerClass ->
                deviceRepository.execute(powerClass, componentId)
                    .handleSetPowerClassResult(componentId, powerClass)
                    .map { result ->
                        val submitResult = when (result) {
                            is Resource.Empty, is Resource.Loading, is Resource.Success -> result
                            // An error of this kind counts as a successful update
                            is Resource.Error -> if (result.reason is IgnorableError) Resource.Success(Unit) else result
                        }
                        // Paired with the id so the combined list can become a map keyed by
                        // component.
                        componentId to submitResult
                    }
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                componentId to (uiStateMap.value[componentId] ?: Resource.Empty(null))
            )
    }

    // True if any device has no power class to choose from
    private fun hasValidationErrors(it: Map<ComponentId, UiDeviceNorleToClassConfig>) =
        it.values.any { config -> config.powerClasses.isEmpty() }

    fun dismissSheet() {
        bottomSheetController.setSheetState(SheetState.Hidden)
    }

    /** Continue: every device must offer classes (validationFlow); the type label confirmation follows. */
    fun onContinueClick() {
        // emit suspends, so it runs in a coroutine; an event sent before validationFlow is
        // collecting is dropped.
        viewModelScope.launch { validationEvents.emit(Unit) }
    }

    /** Reads the devices' classes again, from the devices (a forced read). */
    fun onRetryGetPowerSelectConfig() {
        // Hides any open error sheet before the forced re-read.
        dismissSheet()
        viewModelScope.launch { powerSelectEvents.emit(true) }
    }
}
