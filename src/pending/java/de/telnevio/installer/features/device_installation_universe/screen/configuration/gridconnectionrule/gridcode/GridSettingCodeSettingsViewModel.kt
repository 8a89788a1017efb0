package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.device2.GarvaVoRequestType.ComponentId
import app.devices.DeviceItem
import app.apierror.Resource
import app.sheet.SheetStateHolder
import app.navigation2.ScreenNavigator
import app.submittable.asSubmittableNoToast
import grid.code.catalog.GridCodeCatalog
import grid.code.catalog.GridCodeOptionsSource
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

class GridSettingCodeSettingsViewModel(
    private val configurationRepository: SheetStateHolder,
    private val bottomSheetController: SheetStateHandler,
    private val navigator: ScreenNavigator,
    observeDevices: ObserveDevicesForSupportedFeatureUseCase,
    private val observeEnrichedConfiguration: ObserveEnrichedGridSettingConfigurationUseCase,
    private val getEnrichedOptions: GetEnrichedGridSettingOptionsUseCase,
    private val observeStoredCodeIds: ObserveStoredGridSettingCodeIdsUseCase,
    private val gridCodeCatalog: GridCodeCatalog,
    private val gridCodeOptionsSource: GridCodeOptionsSource,
) : ViewModel() {

    private val _selectedGridCode = MutableStateFlow("")

    // Every emission re-fetches the grid setting configurations; the first run uses false.
    private val configurationTrigger = MutableSharedFlow<Boolean>()

    private val selectedCodeTrigger = MutableSharedFlow<String>()

    private val sheetStateSource = configurationRepository.sheetStateFlow

    private val devicesResult = observeDevices(
        feature = FeatureType.GridSettings,
    )

    /**
     * The code is stored before it is emitted. A repeated selection of the same code is still
     * stored, but distinctUntilChanged does not emit it again.
     */
    private val storeSelectedCodeInStorageFlow = selectedCodeTrigger
        .transform { code ->
            gridCodeCatalog.storeSelectedCode(code)
            emit(code)
        }
        .onStart { emit("") }
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 0)

    // Stored grid code ids of the devices that support grid settings.
    private val storedGridCodes = devicesResult
        .flatMapLatest { devicesResult ->
            when (devicesResult) {
                is Resource.Success -> observeStoredCodeIds(devicesResult.data.map { it.deviceId }.toSet())
                is Resource.Loading -> devicesResult.data?.let { devices ->
                    observeStoredCodeIds(devices.map { it.deviceId }.toSet())
                } ?: flowOf(Resource.Loading(null))
                is Resource.Idle -> devicesResult.data?.let { devices ->
                    observeStoredCodeIds(devices.map { it.deviceId }.toSet())
                } ?: flowOf(Resource.Idle(null))
                is Resource.Failure -> devicesResult.data?.let { devices ->
                    observeStoredCodeIds(devices.map { it.deviceId }.toSet())
                } ?: flowOf(Resource.Failure(devicesResult.error, devicesResult.details))
            }
        }
        .map { it.data }
        .filterNotNull()

    /**
     * The onStart false lets the first load run without waiting for an external trigger.
     */
    private val gridSettingCodeConfigurationFlow = configurationTrigger
        .onStart { emit(false) }
        .flatMapLatest { reload ->
            devicesResult.flatMapLatest { devicesResult ->
                flowOf<Resource<GridSettingCodeConfiguration>>(
                    when (devicesResult) {
                        is Resource.Success -> {
                            val devices = devicesResult.data
                            val deviceIds = devices.map { it.deviceId }
                            // Only the first configuration and options values are taken. Later
                            // changes in those sources reach the screen only when the devices
                            // change or configurationTrigger emits again.
                            val configs = observeEnrichedConfiguration(deviceIds, reload).first()
                            val optionsMap = getEnrichedOptions(deviceIds).first()
                            Resource.Success(
                                GridSettingCodeConfiguration(
                                    devices,
                                    configs,
                                    optionsMap
                                )
                            )
                        }
                        is Resource.Loading -> {
                            Resource.Loading(null)
                        }
                        is Resource.Idle -> {
                            Resource.Idle(null)
                        }
                        is Resource.Failure -> {
                            Resource.Failure(devicesResult.error, devicesResult.details)
                        }
                    }
                )
            }
        }
        .handleSheetStateOnGetGridSettings()

    /**
     * combine emits nothing until storedGridCodes has delivered non-null data. Until then
     * subscribers see the initial Loading(null).
     */
    val gridCodesFlow = combine(
        storedGridCodes,
        gridSettingCodeConfigurationFlow,
    ) { storedCodes, configuration ->
        when (configuration) {
            is Resource.Success -> {
                val config = configuration.data
                // Loading, Idle and Failure keep any partial configuration they carry, so built
                // grid codes can still be shown while reloading or after an error.
                Resource.Success(buildGridCodes(config.devices, config.configsMap, config.optionsMap, storedCodes))
            }
            is Resource.Loading -> {
                Resource.Loading(configuration.data?.let {
                    buildGridCodes(it.devices, it.configsMap, it.optionsMap, storedCodes)
                })
            }
            is Resource.Idle -> {
                Resource.Idle(configuration.data?.let {
                    buildGridCodes(it.devices, it.configsMap, it.optionsMap, storedCodes)
                })
            }
            is Resource.Failure -> {
                Resource.Failure(
                    configuration.error,
                    configuration.data?.let {
                        buildGridCodes(it.devices, it.configsMap, it.optionsMap, storedCodes)
                    },
                    configuration.details
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Resource.Loading(null))

    /**
     * mapNotNull drops states without data, such as the initial Loading(null). The submittable
     * therefore only sees built grid code lists, and distinctUntilChanged skips equal lists.
     */
    val submittable = asSubmittableNoToast(
        gridCodesFlow.mapNotNull { it.data }.distinctUntilChanged(),
        onSubmit = ::submit
    )

    /**
     * The selected code and grid codes only act as extra triggers here. The sheet state is
     * re-emitted whenever either changes, but only after every source has emitted once.
     */
    private val sheetState = combine(
        sheetStateSource,
        _selectedGridCode,
        gridCodesFlow,
    ) { sheet, _, _ ->
        sheet
    }

    /**
     * Any result that carries data counts as Loaded, including Loading or Failure with partial
     * data. Results without data keep the last state.
     */
    private val settingsState = gridCodesFlow
        .mapNotNull { result -> result.data?.let { SettingsState.Loaded(it) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SettingsState.Initial)

    /**
     * uiState stays at its initial value until all four sources have emitted. The 2 000 ms timeout
     * keeps upstream flows alive for two seconds after the last collector leaves, so a brief
     * resubscription does not restart loading.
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
     * This runs on every emission, so each Failure hides the bottom sheet, even if it is already
     * hidden.
     */
    private fun Flow<Resource<GridSettingCodeConfiguration>>.handleSheetStateOnGetGridSettings() =
        onEach { result ->
            if (result is Resource.Failure) {
                // A failed load closes the bottom sheet. Other states leave it unchanged.
                bottomSheetController.hide()
            }
        }

    private fun submit() {
    }

    /**
     * Holds one complete load result. The configuration and options maps are keyed by the same
     * component ids the devices were queried with.
     */
    data class GridSettingCodeConfiguration (
        val devices: Set<DeviceItem>,
        val configsMap: Map<ComponentId, EnrichedGridSettingConfigurationState>,
        val optionsMap: Map<ComponentId, EnrichedGridSettingOptionsState>,
    )

}
