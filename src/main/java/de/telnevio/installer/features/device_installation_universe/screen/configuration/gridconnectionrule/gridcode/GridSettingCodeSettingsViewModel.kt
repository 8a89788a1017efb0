/*
 * Builds the screen state for choosing grid setting codes on the devices that support the grid
 * settings feature. The device list feeds two chains: one looks up the stored code ids, and the
 * other loads each device's enriched configuration and options. Both meet in gridCodes through
 * buildGridCodes, and gridCodes drives the settings list, the sheet filter and the submittable
 * that together form uiState. configurationTrigger restarts loading, and selectedCodeTrigger saves
 * a chosen code through gridCodeCatalog. Click handlers launch helper objects on viewModelScope
 * and pass this view model to them.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.device2.GarvaVoRequestType.ComponentId
import app.devices.DeviceItem
import app.apierror.Resource
import app.sheet.SheetStateHolder
import app.navigation2.ScreenNavigator2
import app.submittable.asSubmittableNoToast
import coroutine.EffectHolder
import coroutine.SuspendingAction
import app.gridsettings.model.GridSettingCodeId
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import grid.code.options.buildGridCodes
import grid.code.ui.GridSettingCodeUiState
import grid.code.ui.SettingsState
import grid.settings.model.EnrichedGridSettingConfigurationState
import grid.settings.model.EnrichedGridSettingOptionsState

import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.GetEnrichedGridSettingOptionsUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingCodeIdsUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform

/**
 * The helper objects launched from the click handlers reach these internal members, so changing
 * their visibility affects those helpers.
 */
class GridSettingCodeSettingsViewModel(
    internal val configurationRepository: SheetStateHolder,
    internal val bottomSheetController: SheetStateHandler,
    internal val navigator: ScreenNavigator2,
    observeDevices: ObserveDevicesForSupportedFeatureUseCase,
    internal val observeEnrichedConfiguration: ObserveEnrichedGridSettingConfigurationUseCase,
    internal val getEnrichedOptions: GetEnrichedGridSettingOptionsUseCase,
    private val observeStoredCodeIds: ObserveStoredGridSettingCodeIdsUseCase,
    internal val gridCodeCatalog: EffectHolder,
    internal val gridCodeOptionsSource: SuspendingAction,
) : ViewModel() {

    /**
     * This is combined as the search input of GridSheetStateFilter, so each new value filters the
     * sheet again.
     */
    internal val selectedCodeState = MutableStateFlow("")

    // Every emission re-fetches the grid setting configurations; the first run uses false.
    internal val configurationTrigger = MutableSharedFlow<Boolean>()

    /**
     * MutableSharedFlow has no replay here, so a pair emitted while nothing collects
     * storeSelectedCodeInStorageFlow is dropped and not saved.
     */
    internal val selectedCodeTrigger = MutableSharedFlow<Pair<ComponentId, GridSettingCodeId>>()

    private val sheetStateSource = configurationRepository.state

    /**
     * Both storedGridCodes and the configuration chain consume this same flow, so a new device
     * result moves both of them.
     */
    private val devicesResult = observeDevices(
        feature = FeatureType.GridSettings,
    )

    /**
     * A code is saved before it passes on. The leading null lets the uiState combine start before
     * any selection. distinctUntilChanged runs after the save, so picking the same pair twice
     * still saves twice and emits once.
     */
    private val storeSelectedCodeInStorageFlow = selectedCodeTrigger
        .transform { code ->
            gridCodeCatalog.action.saveStates(mapOf(code)).collect()
            // saveStates is collected to completion first, so downstream sees the code only after
            // the save has finished.
            emit(code)
        }
        .onStart<Pair<ComponentId, GridSettingCodeId>?> { emit(null) }
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 0)

    // Stored grid code ids of the devices that support grid settings.
    private val storedGridCodes = devicesResult
        .flatMapLatest { devicesResult ->
            when (devicesResult) {
                is Resource.Success -> observeStoredCodeIds(devicesResult.value.orEmpty().map { it.id }.toSet())
                is Resource.Loading -> devicesResult.value?.let { devices ->
                    observeStoredCodeIds(devices.map { it.id }.toSet())
                } ?: flowOf(Resource.Loading(null))
                is Resource.Empty -> devicesResult.value?.let { devices ->
                    observeStoredCodeIds(devices.map { it.id }.toSet())
                } ?: flowOf(Resource.Empty(null))
                is Resource.Error -> devicesResult.value?.let { devices ->
                    observeStoredCodeIds(devices.map { it.id }.toSet())
                } ?: flowOf(Resource.Error(devicesResult.reason, devicesResult.throwable))
            }
        }
        .map { it.value }
        .filterNotNull()

    /**
     * The leading false makes the first load a non-reload. Each trigger and each new device result
     * cancels the load still running through flatMapLatest and starts a fresh one.
     */
    private val gridSettingCodeConfigurationFlow = configurationTrigger
        .onStart { emit(false) }
        .flatMapLatest { reload ->
            devicesResult.flatMapLatest { devicesResult ->
                flowOf<Resource<GridSettingCodeConfiguration>>(
                    when (devicesResult) {
                        is Resource.Success -> {
                            // A Success with a null device set is treated as no devices.
                            val devices = devicesResult.value.orEmpty()
                            val deviceIds = devices.map { it.id }
                            // This suspends until the use case reports a final state, so the
                            // Loading emissions of this call never reach the screen.
                            val configsResult = observeEnrichedConfiguration(deviceIds, reload).first { it !is Resource.Loading }
                            val configs = configsResult.value.orEmpty()
                            // Errors from the options lookup are flattened into an empty map. Only
                            // a configuration error turns the result into Error, and that Error
                            // still carries the partial data.
                            val optionsMap = getEnrichedOptions(deviceIds.toSet()).first { it !is Resource.Loading }.value.orEmpty()
                            (configsResult as? Resource.Error)?.let { Resource.Error(it.reason, it.throwable, GridSettingCodeConfiguration(devices, configs, optionsMap)) } ?: Resource.Success(
                                GridSettingCodeConfiguration(
                                    devices,
                                    configs,
                                    optionsMap
                                )
                            )
                        }
                        is Resource.Loading -> {
                            // Here and in the two branches below no configuration is attached, so
                            // gridCodes builds no codes for these states.
                            Resource.Loading(null)
                        }
                        is Resource.Empty -> {
                            Resource.Empty(null)
                        }
                        is Resource.Error -> {
                            Resource.Error(devicesResult.reason, devicesResult.throwable)
                        }
                    }
                )
            }
        }
        .onEach(GridSettingCodeSheetStateHandler(this))

    /**
     * combine waits for the first stored-codes value. storedGridCodes drops null values, so it
     * emits nothing until some device list exists. Until then this stays at Loading(null).
     */
    val gridCodes = combine(
        storedGridCodes,
        gridSettingCodeConfigurationFlow,
    ) { storedCodes, configuration ->
        when (configuration) {
            is Resource.Success -> {
                // The Success branch above always attaches a configuration, so this value is not
                // null.
                val config = configuration.value!!
                Resource.Success(buildGridCodes(config.devices, config.configsMap, config.optionsMap, storedCodes))
            }
            is Resource.Loading -> {
                // A configuration is passed to buildGridCodes only when one is attached, and that
                // happens only in the Success and Error cases built above.
                Resource.Loading(configuration.value?.let {
                    buildGridCodes(it.devices, it.configsMap, it.optionsMap, storedCodes)
                })
            }
            is Resource.Empty -> {
                Resource.Empty(configuration.value?.let {
                    buildGridCodes(it.devices, it.configsMap, it.optionsMap, storedCodes)
                })
            }
            is Resource.Error -> {
                // An Error whose configuration failed still holds the devices and options, so the
                // partial codes are built from them.
                Resource.Error(
                    configuration.reason,
                    configuration.throwable,
                    configuration.value?.let {
                        buildGridCodes(it.devices, it.configsMap, it.optionsMap, storedCodes)
                    },
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Resource.Loading(null))

    /**
     * distinctUntilChanged keeps an unchanged mapped value from reaching the submittable again.
     */
    val submittable = asSubmittableNoToast(
        GridCodeMapNotNullFlow(gridCodes).distinctUntilChanged(),
        onSubmit = GridSettingCodeResultHandler(this)
    )

    /**
     * This is recomputed whenever the sheet state, the search text or the codes change.
     */
    private val sheetState = combine(
        sheetStateSource,
        selectedCodeState,
        gridCodes,
    ) { sheet, search, codes ->
        GridSheetStateFilter()(sheet, search, codes)
    }

    /**
     * Results without data are skipped. After a Loaded list, a later Error or Loading with no data
     * leaves that list on screen.
     */
    private val settingsState = gridCodes
        .mapNotNull { result -> result.value?.let { SettingsState.Loaded(it) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SettingsState.Initial)

    /**
     * The two ignored inputs are combined only to keep the submit state and the save chain
     * collected while the UI collects. The 2_000 ms timeout keeps everything running across brief
     * unsubscribes.
     */
    val uiState = combine(
        settingsState,
        sheetState,
        submittable.state,
        storeSelectedCodeInStorageFlow,
    ) { settings, sheet, _, _ ->
        GridSettingCodeUiState(settings, sheet)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(2_000),
        GridSettingCodeUiState(SettingsState.Initial,
        SheetState.Hidden)
    )

    /**
     * An Error result hides the bottom sheet, and every result passes through unchanged.
     */
    private fun Flow<Resource<GridSettingCodeConfiguration>>.handleSheetStateOnGetGridSettings() =
        onEach { result ->
            if (result is Resource.Error) {
                bottomSheetController.hide()
            }
        }

    /**
     * Each handler launches on viewModelScope, so the work is cancelled when the view model is
     * cleared.
     */
    fun onBackToSystemOverviewClick() { viewModelScope.launch(block = GridSettingCodeBackToOverview(this)) }
    fun onBackWithDataLostClick() { viewModelScope.launch(block = GridSettingCodeBackWithDataLost(this)) }
    fun handleNavigationWithResult() { viewModelScope.launch(block = GridSettingCodeNavigationWithResult(this)) }
    /**
     * The helper gets this view model, and through it the internal triggers and repositories.
     */
    fun onRetryGetGridSettingsClick() { viewModelScope.launch { OnRetryGetGridSettingsClick(this@GridSettingCodeSettingsViewModel)() } }
    fun onOpenGridSettingCodeList(id: ComponentId) { viewModelScope.launch { OnOpenGridSettingCodeList(this@GridSettingCodeSettingsViewModel, id)() } }
    /**
     * The component id and the picked code are both handed to the helper.
     */
    fun onGridSettingCodeClick(id: ComponentId, code: grid.settings.model.GridSettingCode) { viewModelScope.launch { OnGridSettingCodeClick(this@GridSettingCodeSettingsViewModel, id, code)() } }

    /**
     * This bundles one load's devices with the per-component configuration and option maps that
     * buildGridCodes needs.
     */
    data class GridSettingCodeConfiguration (
        val devices: Set<DeviceItem>,
        val configsMap: Map<ComponentId, EnrichedGridSettingConfigurationState>,
        val optionsMap: Map<ComponentId, EnrichedGridSettingOptionsState>,
    )

}
