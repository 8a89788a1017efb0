/*
 * Drives a screen where the installer assigns a grid-setting phase to each device, then writes and
 * confirms the settings. The device items lead to a loaded phase configuration, which is merged
 * with the installer's own picks into one assignment list. That list, with the stored grid code
 * and type ids, becomes the update parameters. Two submittables consume those parameters: one
 * writes the settings, the other confirms them together with the components that failed. The UI
 * state joins the sorted list, a busy flag from both submittables and the bottom-sheet state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import coroutine.DependencyHolder
import coroutine.SuspendingAction
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.GetEnrichedGridSettingOptionsUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingCodeIdsUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingTypeIdsUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.SetGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.VerifyConfirmGridSettingUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.devices.DeviceItem
import app.gridsettings.model.GridSettingConfigUpdateParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import app.navigation2.ScreenNavigator2
import phasestate.GridPhaseState
import phasestate.GridPhaseStateSealed
import app.sheet.SheetStateHolder
import sorting.gridSettingPhaseAssignmentComparator
import submit.SubmittableFactory
import de.telnevio.apps.android.core.extensions.getOrNull
import app.devices.state
import app.gridsettings.model.GridSettingPhaseId
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import grid.settings.model.GridSettingPhase
import app.device2.GarvaVoRequestType.ComponentId

/**
 * Internal members are read by action classes such as AddErrorPatchComponents and
 * ConfirmAllComponentsOnSuccess, which receive this view model.
 */
class GridSettingPhaseSettingsViewModel(
    internal val navigator: SheetStateHolder,
    internal val sheetStateHandler: SheetStateHandler,
    internal val screenNavigator: ScreenNavigator2,
    observeDevicesForSupportedFeatureUseCase: ObserveDevicesForSupportedFeatureUseCase,
    internal val observeEnrichedGridSettingConfigurationUseCase: ObserveEnrichedGridSettingConfigurationUseCase,
    internal val getEnrichedGridSettingOptionsUseCase: GetEnrichedGridSettingOptionsUseCase,
    internal val suspendingAction: SuspendingAction,
    internal val setGridSettingConfigurationUseCase: SetGridSettingConfigurationUseCase,
    internal val verifyConfirmGridSettingUseCase: VerifyConfirmGridSettingUseCase,
    private val observeStoredGridSettingTypeIdsUseCase: ObserveStoredGridSettingTypeIdsUseCase,
    private val observeStoredGridSettingCodeIdsUseCase: ObserveStoredGridSettingCodeIdsUseCase,
    internal val dependencyHolder: DependencyHolder
) : ViewModel() {

    private val sheetStateFlow = navigator.state

    /**
     * Without replay, an emit while nothing collects is lost, so a retry only takes effect while
     * the chain below is collected.
     */
    private val trigger = MutableSharedFlow<Boolean>()
    /**
     * Holds the installer's picks keyed by component id; a second pick for the same component
     * replaces the first, and resetGridSettingStorage empties the map.
     */
    private val assignmentStateFlow = MutableStateFlow<Map<ComponentId, GridSettingPhaseId>>(emptyMap())

    private val devicesFlow = observeDevicesForSupportedFeatureUseCase(FeatureType.GridSettings)

    /**
     * onStart makes the first load non-forced, and onRetryGetGridSettingsClick later emits true.
     * The outer flatMapLatest cancels a running load when a retry arrives, and the inner one
     * restarts the configuration load whenever the device list changes.
     */
    private val gridSettingPhaseAssignmentConfigurationFlow = trigger
        .onStart { emit(false) }
        .flatMapLatest { forceRefresh ->
            devicesFlow.flatMapLatest { deviceItems ->
                assignmentConfigurationFlow(deviceItems, forceRefresh)
            }
        }
        .onEach(HandleSheetStateOnGetGridSettings(this))

    /**
     * combine waits until both sources have emitted, and until then stateIn holds
     * Resource.Loading. WhileSubscribed stops the upstream once nothing collects.
     */
    private val gridSettingPhaseAssignmentsMapFlow =
        combine(assignmentStateFlow, gridSettingPhaseAssignmentConfigurationFlow, this::mapAssignmentsState)
            .stateIn(viewModelScope, WhileSubscribed(), Resource.Loading())

    /**
     * While getOrNull yields no devices, an empty map is emitted. Otherwise stored code ids,
     * stored type ids and the assignment map are combined. The final distinctUntilChanged keeps
     * equal parameters from reaching the submittables twice.
     */
    private val updateParametersFlow = devicesFlow
        .flatMapLatest { resource ->
            resource.getOrNull()?.let { devices ->
                val states = devices.map { it.state() }.toSet()
                combine(
                    storedIdsFlow(observeStoredGridSettingCodeIdsUseCase(states)),
                    storedIdsFlow(observeStoredGridSettingTypeIdsUseCase(states)),
                    GridSettingPhaseSettingsViewModelUpdateParametersFlowMap(gridSettingPhaseAssignmentsMapFlow).distinctUntilChanged(),
                    GridSettingPhaseSettingsViewModelUpdateParametersFlow(devices)::invoke
                )
            } ?: flowOf(emptyMap())
        }
        .distinctUntilChanged()

    /**
     * Written by AddErrorPatchComponents and read only through verifySubmittable's parameters; it
     * starts empty, so the verify combine emits as soon as parameters exist.
     */
    internal val errorComponents = MutableStateFlow<Set<ComponentId>>(emptySet())

    /**
     * Submitting writes the current update parameters through GridSettingsSubmitAction, and its
     * state feeds the busy flag below.
     */
    private val gridSettingsSubmittable = SubmittableFactory.create(
        this,
        updateParametersFlow,
        GridSettingsSubmitAction(this),
    )

    /**
     * The parameters are paired with errorComponents, so confirming after a sub-device failure
     * sees which components failed.
     */
    private val verifySubmittable = SubmittableFactory.create(
        this,
        combine(updateParametersFlow, errorComponents, GridSettingPhaseSettingsViewModelVerifyParams()::invoke),
        VerifyConfirmSettingsAction(this),
    )

    private val contentCombined = combine(
        gridSettingPhaseAssignmentsMapFlow,
        gridSettingsSubmittable.state,
        verifySubmittable.state
    ) { state, c, v ->
        when (state) {
            is Resource.Error,
            is Resource.Success,
            is Resource.Empty -> {
                // The flag is true while either the write or the confirm is loading. Error and
                // Empty also render Ready, with getOrNull's value or an empty list.
                val isC = c is DataState.Loading || v is DataState.Loading
                // Rows are sorted with gridSettingPhaseAssignmentComparator on each emission, so
                // picks never reorder the list by insertion.
                GridPhaseStateSealed.Ready(
                    state.getOrNull()?.toList()?.sortedWith(gridSettingPhaseAssignmentComparator()) ?: emptyList(),
                    isC
                )
            }
            is Resource.Loading ->
                GridPhaseStateSealed.Loading
        }
    }

    private val contentState = contentCombined
        .stateIn(viewModelScope, WhileSubscribed(), GridPhaseStateSealed.Loading)

    /**
     * The initial value shows Loading with a hidden sheet until both sources have emitted.
     */
    val uiState = combine(contentState, sheetStateFlow, ::GridPhaseState)
        .stateIn(viewModelScope, WhileSubscribed(), GridPhaseState(GridPhaseStateSealed.Loading, SheetState.Hidden))

    fun hideSheet() = navigator.setSheetState(SheetState.Hidden)

    /** The installer's phase for a device, kept until the write. */
    fun onGridSettingPhaseSelect(componentId: ComponentId, phase: GridSettingPhase) =
        assignmentStateFlow.update { it + (componentId to phase.gridSettingPhaseId) }

    /** Continue: writes the grid code, type and phase of every device. */
    fun onContinueClick() = gridSettingsSubmittable.submit()

    /** After a sub-device failure: confirms the settings of the devices written. */
    fun onRetrySetConfirmGridSettingsClick() = verifySubmittable.submit()

    /** Read the devices' settings again (forced). */
    fun onRetryGetGridSettingsClick() = viewModelScope.launch { hideSheet(); trigger.emit(true) }

    /** After the route to the overview was sent: the sheet closes. */
    internal fun onNavigationCompleted() = hideSheet()

    /** The installer's codes, types and phases are dropped (left without writing or after the write). */
    internal suspend fun resetGridSettingStorage() {
        // If run() throws, the clear below is skipped and the picks remain.
        suspendingAction.run()
        // The new empty map makes gridSettingPhaseAssignmentsMapFlow and then updateParametersFlow
        // recompute.
        assignmentStateFlow.value = emptyMap()
    }
}
