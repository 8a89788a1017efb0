/*
 * Builds the state for a screen that lists the devices supporting the PowerSelect feature, each
 * paired with its configuration. Each emission of retryTrigger, plus an initial false, restarts
 * device observation. Each device set then feeds configuration observation, and the results are
 * paired back into a device/configuration list. Along the way, an Error result opens the bottom
 * sheet and any other result hides it. The list is combined with the selection flows into a
 * content state and then with the sheet state into uiState, which onContinueClick and
 * onRetryGetPowerSelectClick act on.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import powerselect.PowerSelectConfiguration
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import deviceui.deviceItemComparator
import app.factory.toUiImage as toDeviceInfo
import app.devices.state
import app.devices.DeviceItem
import app.device2.GarvaVoRequestType.ComponentId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.powerselect.ObservePowerSelectConfigurationUseCase
import app.apierror.Resource
import app.sheet.SheetStateHolder
import app.deviceinfo.DeviceUiState
import uistate.ConfirmTypeLabelUiState
import uistate.ContentUiState
import uistate.DeviceItemUiState

class BraraTecViewModel(
    val sheetController: SheetStateHolder,
    val sheetHolder: SheetStateHandler,
    val eventChannel: ScreenNavigator2,
    observeDevices: ObserveDevicesForSupportedFeatureUseCase,
    private val configurationBuilder: ObservePowerSelectConfigurationUseCase,
) : ViewModel() {

    /**
     * -1 means no position chosen yet; once it is above -1, every row gets canSubmit = true.
     */
    val selectedIndex = MutableStateFlow(-1)
    /**
     * A row is marked selected when its item.state() key is in this set.
     */
    val selectedTypes = MutableStateFlow<Set<ComponentId>>(emptySet())
    /**
     * The emitted Boolean becomes the enabled flag passed to the configuration use case: false for
     * the initial load, true after a retry.
     */
    val retryTrigger = MutableSharedFlow<Boolean>()

    /**
     * flatMapLatest cancels the previous device and configuration observation on each trigger.
     * Whenever a status carries a device set, configurations are observed for it, even for
     * Loading, Empty or Error. Without a set, the status is forwarded with a null list; for
     * example, Error with a null value becomes Resource.Error(reason, throwable), which shows the
     * sheet and yields ContentUiState.Empty.
     */
    private val powerSelectConfigurationsResult =
        retryTrigger
            .onStart { emit(false) }
            .flatMapLatest { enabled ->
                observeDevices.execute(FeatureType.PowerSelect)
                    .map { resource -> enabled to resource }
            }
            .flatMapLatest { (enabled, resource) ->
                when (resource) {
                    is Resource.Success -> observeConfigurations(resource.value.orEmpty(), enabled)
                    is Resource.Loading ->
                        resource.value?.let { items -> observeConfigurations(items, enabled) }
                            ?: flowOf(Resource.Loading(null))
                    is Resource.Empty ->
                        resource.value?.let { items -> observeConfigurations(items, enabled) }
                            ?: flowOf(Resource.Empty(null))
                    is Resource.Error ->
                        resource.value?.let { items -> observeConfigurations(items, enabled) }
                            ?: flowOf(Resource.Error(resource.reason, resource.throwable))
                }
            }

    /**
     * stateIn starts the pipeline, and with it the sheet side effects, only while subscribed, and
     * reports Loading until the first result arrives.
     */
    private val contentState =
        combine(
            powerSelectConfigurationsResult
                .handleSheetWithResult()
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = Resource.Loading(null),
                ),
            selectedTypes,
            selectedIndex,
        ) { resource, selectedTypes, selectedIndex ->
            when (resource) {
                is Resource.Loading<List<Pair<DeviceItem, PowerSelectConfiguration>>> -> ContentUiState.Loading

                is Resource.Success<List<Pair<DeviceItem, PowerSelectConfiguration>>>,
                is Resource.Empty<List<Pair<DeviceItem, PowerSelectConfiguration>>>,
                is Resource.Error<List<Pair<DeviceItem, PowerSelectConfiguration>>>, -> {
                    val list = resource.value

                    // A null list maps to Empty for Success, Empty and Error alike. An empty,
                    // non-null list still gives Success with no rows.
                    if (list == null) {
                        ContentUiState.Empty
                    } else {
                        // Each row is keyed by item.state(), the same key used for selectedTypes.
                        val tmp =
                            list.map { (item, config) ->
                                item.state() to
                                    DeviceItemUiState(
                                        deviceSelected = selectedTypes.contains(item.state()),
                                        canSubmit = selectedIndex > -1,
                                        isDeviceManager = item.isDeviceManager,
                                        uiState = DeviceUiState.create(item.toDeviceInfo(), config.powerClass),
                                    )
                            }

                        // selectedIndex refers to positions in this sorted list, which is also the
                        // list onContinueClick searches.
                        ContentUiState.Success(
                            selectedIndex = selectedIndex,
                            list = tmp.sortedWith(deviceItemComparator()),
                        )
                    }
                }
            }
        }

    /**
     * True only for the current device when it is the system manager; other device kinds are never
     * marked.
     */
    private val DeviceItem.isDeviceManager
        get() = this is DeviceItem.CurrentDevice && isSystemManager

    /**
     * WhileSubscribed(2000) keeps the upstream running for two seconds after the last collector
     * leaves, so a quick resubscribe does not restart loading.
     */
    val uiState =
        combine(contentState, sheetController.state) { content, sheetState ->
            ConfirmTypeLabelUiState(content = content, sheetState = sheetState)
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(2000),
                initialValue =
                    ConfirmTypeLabelUiState(
                        content = ContentUiState.Loading,
                        sheetState = SheetState.Hidden,
                    )
            )

    /**
     * Example: with three rows where rows 0 and 1 are selected and row 2 is not, selectedIndex
     * becomes 2. With all rows selected, it navigates to the guide overview.
     */
    fun onContinueClick(content: ContentUiState) {
        viewModelScope.launch {
            when (content) {
                is ContentUiState.Empty,
                is ContentUiState.Loading,
                -> Unit

                is ContentUiState.Success -> {
                    // First device whose type label has not been confirmed yet
                    val deviceWithoutSelectedItem =
                        content.list.indexOfFirst { (_, uiState) -> !uiState.deviceSelected }

                    // indexOfFirst returns -1 when no row is unselected, including when the list
                    // is empty.
                    if (deviceWithoutSelectedItem == -1) {
                        eventChannel.showScreen(UniverseNavigationRoute.GuideRoute.GuideOverviewScreen)
                    } else {
                        selectedIndex.emit(deviceWithoutSelectedItem)
                    }
                }
            }
        }
    }

    fun onRetryGetPowerSelectClick() {
        viewModelScope.launch {
            // The sheet is hidden first. The emission then restarts the whole chain with enabled =
            // true.
            sheetController.setSheetState(sheetState = SheetState.Hidden)
            retryTrigger.emit(true)
        }
    }

    /**
     * Passes the keys of the given items to the use case, then rebuilds each result with the same
     * status, reason and throwable, with its value paired to device items.
     */
    private fun observeConfigurations(items: Set<DeviceItem>, enabled: Boolean) =
        configurationBuilder.execute(items.map { it.state() }, enabled)
            .map { resource ->
                when (resource) {
                    is Resource.Success -> Resource.Success(resource.value?.pairWithItems(items))
                    is Resource.Loading -> Resource.Loading(resource.value?.pairWithItems(items))
                    is Resource.Empty -> Resource.Empty(resource.value?.pairWithItems(items))
                    is Resource.Error ->
                        Resource.Error(resource.reason, resource.throwable, resource.value?.pairWithItems(items))
                }
            }

    // Matches each configuration to the device item with the same key; keys without a device are dropped
    private fun Map<ComponentId, PowerSelectConfiguration>.pairWithItems(items: Set<DeviceItem>) =
        mapNotNull { (key, configuration) ->
            items.firstOrNull { it.state() == key }?.let { item -> item to configuration }
        }

    /**
     * Runs on every emission, so a later non-error result hides a sheet opened by an earlier
     * Error.
     */
    private fun <T> Flow<Resource<T>>.handleSheetWithResult(): Flow<Resource<T>> =
        onEach { resource ->
            when (resource) {
                is Resource.Loading,
                is Resource.Empty,
                is Resource.Success<*>,
                -> {
                    sheetController.setSheetState(sheetState = SheetState.Hidden)
                }

                is Resource.Error -> {
                    sheetController.setSheetState(sheetState = SheetState.ConfirmState.Active)
                }
            }
        }
}
