/*
 * Builds the screen state listing, per device with grid settings, the grid setting types it may
 * take and which one is selected. The device set from the supported-feature use case feeds the
 * stored type id and code id lookups and the enriched configuration load. Those are combined into
 * a GridSettingTypeConfig map per component, then into a sorted list of
 * GridSettingTypeConfiguration. Picks from the sheet go through sheetResultFlow and are saved
 * through gridTypeStore, and any stored type id outranks the device's current type. Emitting to
 * gridSettingsApiFlow reloads the configurations, passing the emitted value as the force-refresh
 * flag.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback2.GridSettingTypeConfiguration
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.core.SubmittableImpl
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingCodeIdsUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingTypeIdsUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.devices.DeviceItem
import app.devices.state
import app.apierror.data
import app.apierror.error
import app.apierror.cause
import gridtypes.toConfigurations
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.gridsettings.model.GridSettingCodeId
import app.factory.FactoriesKt.createFactory
import grid.settings.model.EnrichedGridSettingConfigurationState
import grid.settings.model.GridSettingType
import app.gridsettings.model.GridSettingTypeId
import gridtypes.GridSettingConfigurations
import app.grid.settings.GridSettingTypeConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import app.navigation2.ScreenNavigator2
import app.apierror.Resource
import app.sheet.SheetStateHolder
import coroutine.StateHolder
import coroutine.SuspendingAction
import submit.SubmittableFactory
import uistate.GridSettingTypeUiState
import uistate.GridTypesContent

public class GridSettingTypeSettingsViewModel(
    @JvmField val navigator: SheetStateHolder,
    val bottomSheetController: SheetStateHandler,
    val gridSettingsRepository: ScreenNavigator2,
    observeDevicesForSupportedFeatureUseCase: ObserveDevicesForSupportedFeatureUseCase,
    private val observeEnrichedGridSettingConfigurationUseCase: ObserveEnrichedGridSettingConfigurationUseCase,
    private val observeStoredGridSettingCodeIdsUseCase: ObserveStoredGridSettingCodeIdsUseCase,
    private val observeStoredGridSettingTypeIdsUseCase: ObserveStoredGridSettingTypeIdsUseCase,
    private val gridTypeSelectionStore: StateHolder,
    val gridTypeStore: SuspendingAction
) : ViewModel() {
    /**
     * Has no replay and no buffer, so a pick emitted while nothing collects
     * storeSelectedTypeInStorageFlow is dropped. That flow is only collected while uiState has
     * subscribers.
     */
    public val sheetResultFlow: MutableSharedFlow<Pair<ComponentId, GridSettingType>> = MutableSharedFlow()

    // Persists every grid type picked in the sheet
    private val storeSelectedTypeInStorageFlow: SharedFlow<Pair<ComponentId, GridSettingType>?> = sheetResultFlow
        .transform { selection ->
            gridTypeStore.action.saveSettings(mapOf(selection.first to selection.second.gridSettingTypeId)).collect()
            // Emits only after the save flow has been collected to completion, so the pick reaches
            // downstream only once saving has run.
            emit(selection)
        }
        .onStart<Pair<ComponentId, GridSettingType>?> { emit(null) }
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Shared state so the device use case runs once per subscription period for its three
     * consumers. It starts as Loading(null), meaning no data yet.
     */
    private val devicesFlow: StateFlow<Resource<Set<DeviceItem>>> =
        observeDevicesForSupportedFeatureUseCase.execute(FeatureType.GridSettings)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Resource.Loading(null))

    /**
     * For each device resource that carries data, whatever its status, queries stored type ids for
     * the set of the devices' state() values. Without data it emits a data-less resource of the
     * same status. flatMapLatest cancels the previous query when the devices change. The final map
     * turns missing data into an empty map, so buildGridTypes then falls back to each device's
     * current type.
     */
    private val storedGridSettingTypeIds = devicesFlow.flatMapLatest { devices ->
        when (devices) {
            is Resource.Success -> observeStoredGridSettingTypeIdsUseCase.execute(devices.data.map { it.state() }.toSet())
            is Resource.Loading -> devices.data?.let { data ->
                observeStoredGridSettingTypeIdsUseCase.execute(data.map { it.state() }.toSet())
            } ?: flowOf(Resource.Loading(null))
            is Resource.Empty -> devices.data?.let { data ->
                observeStoredGridSettingTypeIdsUseCase.execute(data.map { it.state() }.toSet())
            } ?: flowOf(Resource.Empty(null))
            is Resource.Error -> devices.data?.let { data ->
                observeStoredGridSettingTypeIdsUseCase.execute(data.map { it.state() }.toSet())
            } ?: flowOf(Resource.Error(devices.error, devices.cause))
        }
    }.map { it.data.orEmpty() }

    /**
     * Same shape as storedGridSettingTypeIds, for code ids. An empty map here makes
     * collectRelatedSettings use each device's current code.
     */
    private val storedGridSettingCodeIds = devicesFlow.flatMapLatest { devices ->
        when (devices) {
            is Resource.Success -> observeStoredGridSettingCodeIdsUseCase.execute(devices.data.map { it.state() }.toSet())
            is Resource.Loading -> devices.data?.let { data ->
                observeStoredGridSettingCodeIdsUseCase.execute(data.map { it.state() }.toSet())
            } ?: flowOf(Resource.Loading(null))
            is Resource.Empty -> devices.data?.let { data ->
                observeStoredGridSettingCodeIdsUseCase.execute(data.map { it.state() }.toSet())
            } ?: flowOf(Resource.Empty(null))
            is Resource.Error -> devices.data?.let { data ->
                observeStoredGridSettingCodeIdsUseCase.execute(data.map { it.state() }.toSet())
            } ?: flowOf(Resource.Error(devices.error, devices.cause))
        }
    }.map { it.data.orEmpty() }

    /**
     * Emitted values become the forceRefresh argument of the configuration load. With no replay,
     * an emission while nothing collects is lost.
     */
    val gridSettingsApiFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    // Reloads the configurations from the devices whenever a refresh is requested
    private val gridSettingsConfigsByApi = gridSettingsApiFlow
        .onStart { emit(false) }
        .flatMapLatest { forceRefresh ->
            devicesFlow.flatMapLatest { devices ->
                when {
                    // Only Loading without data skips the load. Empty or Error without data still
                    // call the use case, with an empty list. For example, Error(null) devices lead
                    // to execute(emptyList(), forceRefresh).
                    devices is Resource.Loading && devices.data == null -> flowOf(Resource.Loading(null))
                    else -> observeEnrichedGridSettingConfigurationUseCase.execute(
                        devices.data.orEmpty().map { it.state() }.toList(),
                        forceRefresh
                    ).map { it.toConfigurations(devices.data.orEmpty()) }
                }
            }
        }
        .handleGridTypeSheetWithResult()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Keeps the status of the configuration resource and rebuilds its data with the stored code
     * ids. It emits only after both sources have emitted once, and again whenever either changes.
     */
    private val gridSettingTypeConfigs = combine(gridSettingsConfigsByApi, storedGridSettingCodeIds) { configs, storedCodeIds ->
        when (configs) {
            is Resource.Success -> Resource.Success(buildGridSettingTypeConfigs(configs.data, storedCodeIds))
            is Resource.Loading -> Resource.Loading(configs.data?.let { buildGridSettingTypeConfigs(it, storedCodeIds) })
            is Resource.Empty -> Resource.Empty(configs.data?.let { buildGridSettingTypeConfigs(it, storedCodeIds) })
            is Resource.Error -> Resource.Error(
                configs.error,
                value = configs.data?.let { buildGridSettingTypeConfigs(it, storedCodeIds) },
                throwable = configs.cause
            )
        }
    }

    /**
     * Takes its status from configs. Devices without data count as an empty set, which makes every
     * system-manager flag false. The trailing distinctUntilChanged suppresses re-emission when
     * inputs change but the built list does not.
     */
    private val gridTypesFlow: Flow<Resource<List<Pair<ComponentId, GridSettingTypeConfiguration>>>> =
        combine(storedGridSettingTypeIds, gridSettingTypeConfigs, devicesFlow) { storedTypeIds, configs, devices ->
            when (configs) {
                is Resource.Success -> Resource.Success(
                    buildGridTypes(devices.data ?: emptySet(), storedTypeIds, configs.data ?: emptyMap())
                )
                is Resource.Loading -> Resource.Loading(
                    configs.data?.let { data -> buildGridTypes(devices.data ?: emptySet(), storedTypeIds, data) }
                )
                is Resource.Empty -> Resource.Empty(
                    configs.data?.let { data -> buildGridTypes(devices.data ?: emptySet(), storedTypeIds, data) }
                )
                is Resource.Error -> Resource.Error(
                    configs.error,
                    value = configs.data?.let { data -> buildGridTypes(devices.data ?: emptySet(), storedTypeIds, data) },
                    throwable = configs.cause
                )
            }
        }.distinctUntilChanged()

    /**
     * The submittable gets this view model, the non-null grid type lists with repeats dropped,
     * null, and a lambda that calls handleNavigationWithResultBody.
     */
    public val submittable: SubmittableImpl<*, *, *> = SubmittableFactory.create(
        this,
        gridTypesFlow.mapNotNull { it.data }.distinctUntilChanged(),
        null,
        { handleNavigationWithResultBody() }
    )

    /**
     * Any Loading, even one carrying data, shows Loading. Other statuses show Loaded only when
     * they carry data and are dropped otherwise, so an Error(null) after a Loaded keeps the
     * previous list on screen.
     */
    private val gridTypesContent: Flow<GridTypesContent> = gridTypesFlow
        .mapNotNull { resource ->
            when (resource) {
                is Resource.Loading -> GridTypesContent.Loading
                else -> resource.data?.let { GridTypesContent.Loaded(it) }
            }
        }
        .distinctUntilChanged()

    /**
     * The submittable state and the stored pick are ignored in the result. Combining them keeps
     * both collected, and each of their emissions produces a fresh state. The 5_000 ms timeout
     * keeps the upstreams alive briefly after the last subscriber leaves.
     */
    public val uiState: StateFlow<GridSettingTypeUiState> = combine(
        gridTypesContent,
        navigator.state,
        submittable.state,
        storeSelectedTypeInStorageFlow
    ) { content, sheetState, _, _ ->
        GridSettingTypeUiState(content, sheetState)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        GridSettingTypeUiState(GridTypesContent.Loading, SheetState.Hidden)
    )

    // Closes the grid type sheet once a loaded configuration arrives
    private fun <T> Flow<T>.handleGridTypeSheetWithResult(): Flow<T> = onEach { result ->
        if (result is Resource.Success<*>) {
            // Runs on every Success, including those after a refresh or after the devices change,
            // not just after a pick.
            bottomSheetController.setSheetState(SheetState.Hidden)
        }
    }

    // Keeps only devices that have device info, a current grid type and at least one selectable type
    private fun buildGridSettingTypeConfigs(
        configurations: GridSettingConfigurations,
        storedCodeIds: Map<ComponentId, GridSettingCodeId>
    ): Map<ComponentId, GridSettingTypeConfig> =
        configurations.configurations.mapNotNull { (componentId, config) ->
            val deviceInfo = configurations.deviceInfos[componentId] ?: return@mapNotNull null
            // Components whose configuration has no current grid type are left out entirely.
            val selectedGridType = config.gridSettingType.value ?: return@mapNotNull null
            // ifEmpty maps an empty set to null so that components with no selectable types are
            // dropped. buildGridTypes relies on this, because it calls first() on
            // availableGridTypes, which throws on an empty collection.
            val availableGridTypes = collectRelatedSettings(config, storedCodeIds, componentId).ifEmpty { null }
                ?: return@mapNotNull null
            componentId to GridSettingTypeConfig(selectedGridType, availableGridTypes, deviceInfo)
        }.toMap()

    private fun buildGridTypes(
        devices: Set<DeviceItem>,
        storedGridTypeIds: Map<ComponentId, GridSettingTypeId>,
        apiData: Map<ComponentId, GridSettingTypeConfig>
    ): List<Pair<ComponentId, GridSettingTypeConfiguration>> {
        // Sized for one entry per configured component, which is exactly how many are added.
        val list = ArrayList<Pair<ComponentId, GridSettingTypeConfiguration>>(apiData.size)

        for (entry in apiData) {
            val componentId = entry.key
            val configuration = entry.value
            val deviceInfo = configuration.deviceInfo
            // A linear search per component. When no device matches, deviceItem is null and the
            // system-manager flag is false.
            val deviceItem = devices.find { deviceItem -> deviceItem.state() == componentId }
            val selectedGridTypeId = storedGridTypeIds[componentId]
            // A stored id that is not among the available types yields null here and so does not
            // win.
            val storedGridSettingType = configuration.availableGridTypes
                .find { selectedGridTypeId != null && it.gridSettingTypeId == selectedGridTypeId }
            // For example, with stored id B, available [A, C] and current A, the stored lookup
            // fails and A is chosen. With current D, which is not available, the result is A as
            // the first entry.
            val currentGridSettingType = configuration.availableGridTypes
                .find { it.gridSettingTypeId == configuration.selectedGridType.gridSettingTypeId }
            // Stored choice first, then the device's current type, then the first available one
            val selectedGridSettingType = storedGridSettingType
                ?: currentGridSettingType
                ?: configuration.availableGridTypes.first()

            // The last argument is true only for a DeviceItem.CurrentDevice whose isSystemManager
            // is set.
            list.add(
                Pair(
                    componentId,
                    GridSettingTypeConfiguration(
                        deviceInfo,
                        configuration.availableGridTypes.toList(),
                        selectedGridSettingType,
                        deviceItem is DeviceItem.CurrentDevice && deviceItem.isSystemManager
                    )
                )
            )
        }

        // The order comes from the comparator that createFactory returns, not from the iteration
        // order of apiData.
        return list.sortedWith(createFactory())
    }

    /**
     * Emits asynchronously in viewModelScope. The pick is saved only if uiState is being collected
     * at that moment (see sheetResultFlow).
     */
    fun onGridSettingTypeClick(componentId: ComponentId, type: GridSettingType) { viewModelScope.launch { sheetResultFlow.emit(componentId to type) } }
    /**
     * Each click handler launches its body in viewModelScope, so pending work is cancelled when
     * the view model is cleared.
     */
    fun onBackWithDataLostClick() { viewModelScope.launch { onBackWithDataLostClickBody() } }
    fun onRetryGetGridSettingsClick() { viewModelScope.launch { onRetryGetGridSettingsClickBody() } }
    fun onBackToSystemOverviewClick() { viewModelScope.launch { onBackToSystemOverviewClickBody() } }

    /**
     * Returns the types of every code configuration whose code id matches the chosen code, with
     * duplicates removed by toSet. For example, with codes X offering [A, B] and Y offering [C]:
     * stored Y gives {C}; nothing stored and current X gives {A, B}; stored Z, matching no code,
     * gives an empty set and the component is dropped.
     */
    private fun collectRelatedSettings(
        config: EnrichedGridSettingConfigurationState,
        excludedIds: Map<ComponentId, GridSettingCodeId>,
        targetStateId: ComponentId
    ): Set<GridSettingType> =
        config.availableGridTypesForCodes.asSequence()
            .map { codeConfiguration ->
                val selectedGridType = excludedIds[targetStateId] ?: config.gridSettingCode.value.gridSettingCodeId
                // The code stored for this component, else the device's current code, picks the
                // code group whose types are offered.
                if (codeConfiguration.gridSettingCode.gridSettingCodeId == selectedGridType) {
                    // Non-matching code configurations contribute an empty list, which flatMap
                    // then removes.
                    codeConfiguration.gridSettingTypes
                } else {
                    emptyList()
                }
            }
            .flatMap { it }
            .toSet()
}
