/*
 * Holds the state of the GarvaVo fallback settings screen. The selected mode in modeFlow decides
 * which holder's flow supplies the selection content. That content, the mode and the devices that
 * support GmsGarvaVoChannelOne are combined into submission parameters, which go to
 * SubmittableFactory along with GarvaVoSubmissionsMapper. uiState merges the submittable state,
 * mode, content, cluster type and sheet state into one StateFlow. Its first value is built from
 * the config's current mode. Changing the mode means writing modeFlow; the holder flows are
 * switched between, never merged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.digitaltwin.entity.gms.activepower.fallback.GmsGarvaVoMode
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoConfig
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoMode
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback.SetGarvaVoModeUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.devices.DeviceItem
import holder.Mode1Holder
import holder.Mode2Holder
import holder.NoModeHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import app.navigation2.ScreenNavigator2
import app.apierror.DataState
import app.device.ClusterTypeUtils.isSupported as isCBox
import app.apierror.Resource
import lifecycle.ModeSelection
import app.di.ServiceHolder
import app.sheet.SheetStateHolder as SheetHandler
import submit.SubmittableFactory
import garvavo.GarvaVoSettingsContentUiState
import garvavo.GarvaVoSettingsUiState
import garvavo.FallbackSelectionContentState

class GarvaVoSettingsViewModel(
    enrichedGarvaVoConfig: EnrichedGarvaVoConfig,
    @JvmField val sheetHandler: SheetHandler,
    val sheetStateHandler: SheetStateHandler,
    @JvmField val navigator: ScreenNavigator2,
    val updateStateUseCase: SetGarvaVoModeUseCase,
    observeDevicesForSupportedFeatureUseCase: ObserveDevicesForSupportedFeatureUseCase,
    serviceHolder: ServiceHolder,
) : ViewModel() {

    val availableEnrichedModes = enrichedGarvaVoConfig.availableEnrichedModes
    private val currentEnrichedMode = enrichedGarvaVoConfig.currentEnrichedMode
    /**
     * modeFlow is the only mutable selection. channelStateFlow, submitParamsFlow and uiState all
     * read it, so one write both swaps the visible content and recomputes the submission
     * parameters.
     */
    val modeFlow = MutableStateFlow(currentEnrichedMode)

    private val mode2Holder = Mode2Holder()
    val mode1Holder = Mode1Holder(
        enrichedGarvaVoConfig.timeoutInSeconds,
        enrichedGarvaVoConfig.maxValueInPercent,
        enrichedGarvaVoConfig.maxValueInPercentMin,
        enrichedGarvaVoConfig.maxValueInPercentMax,
        enrichedGarvaVoConfig.timeoutInSecondsMin,
        enrichedGarvaVoConfig.timeoutInSecondsMax,
    )
    private val noModeHolder = NoModeHolder()

    /**
     * flatMapLatest stops collecting the previous holder when the mode changes. For example, going
     * from LOWER_BOUND to SETPOINT stops following mode1Holder.flow and starts following
     * mode2Holder.flow. A null mode falls back to noModeHolder.
     */
    private val channelStateFlow = modeFlow.flatMapLatest { enrichedMode ->
        when (enrichedMode?.mode) {
            GmsGarvaVoMode.SETPOINT -> mode2Holder.flow
            GmsGarvaVoMode.LOWER_BOUND -> mode1Holder.flow
            null -> noModeHolder.flow
        }
    }.distinctUntilChanged()

    private val devicesFlow = observeDevicesForSupportedFeatureUseCase.execute(FeatureType.GmsGarvaVoChannelOne)
    /**
     * This stays null until the service emits. WhileSubscribed stops collecting the service flow
     * when uiState has no collectors.
     */
    private val clusterTypeFlow = serviceHolder.service.clusterTypeFlow().stateIn(viewModelScope, WhileSubscribed(), null)

    /**
     * combine emits only after modeFlow, channelStateFlow and devicesFlow have each emitted at
     * least once. distinctUntilChanged keeps an equal map from reaching the submittable a second
     * time.
     */
    private val submitParamsFlow = combine(modeFlow, channelStateFlow, devicesFlow, ::submitParams)
        .distinctUntilChanged()

    /**
     * The mapper gets this view model so its actions can reach the navigator and sheet handler.
     */
    val submittable = SubmittableFactory.create(
        this,
        submitParamsFlow,
        GarvaVoSubmissionsMapper(viewModel = this),
    )

    /**
     * distinctUntilChanged is applied to the content before the sheet state is added. Repeated
     * identical content is therefore dropped, while every sheet change still produces a new
     * GarvaVoSettingsUiState.
     */
    val uiState = combine(
        submittable.state,
        modeFlow,
        channelStateFlow,
        clusterTypeFlow,
    ) { submittableState, selectedMode, contentState, cluster ->
        GarvaVoSettingsContentUiState(
            selectedMode = selectedMode,
            isSetLoading = submittableState is DataState.Loading,
            selectionContentState = contentState,
            isSubDevice = isCBox(cluster),
        )
    }.distinctUntilChanged()
        .combine(
            sheetHandler.state,
        ) { content, sheet -> GarvaVoSettingsUiState(content, sheet) }
        .stateIn(
            viewModelScope,
            WhileSubscribed(),
            GarvaVoSettingsUiState(
                contentState = GarvaVoSettingsContentUiState(
                    selectedMode = currentEnrichedMode,
                    isSetLoading = false,
                    selectionContentState = when (currentEnrichedMode?.mode) {
                        // This when mirrors the one in channelStateFlow, so the first frame shows
                        // the holder matching the current mode. isSubDevice stays false until a
                        // cluster type arrives.
                        GmsGarvaVoMode.SETPOINT -> mode2Holder.state
                        GmsGarvaVoMode.LOWER_BOUND -> mode1Holder.state
                        null -> noModeHolder.state
                    },
                    isSubDevice = false,
                ),
                sheetState = SheetState.Hidden,
            ),
        )

    /**
     * Gives every device the same selection. For example, LOWER_BOUND with a SetFallback state and
     * devices {a, b} gives {a to SetFallback, b to SetFallback}. LOWER_BOUND with Empty or
     * KeepValues gives an empty map. SETPOINT ignores the state and uses KeepValuesModeSelection.
     */
    private fun submitParams(
        enrichedMode: EnrichedGarvaVoMode?,
        state: FallbackSelectionContentState,
        deviceItems: Resource<Set<DeviceItem>>,
    ): Map<DeviceItem, ModeSelection> {
        val selection = when (enrichedMode?.mode) {
            GmsGarvaVoMode.LOWER_BOUND ->
                when (state) {
                    is FallbackSelectionContentState.SetFallback -> ModeSelection.SetFallbackModeSelection(state)
                    FallbackSelectionContentState.Empty, FallbackSelectionContentState.KeepValues -> null
                }
            GmsGarvaVoMode.SETPOINT -> ModeSelection.KeepValuesModeSelection
            null -> null
        }
        // An empty map is returned when no selection applies or the Resource has no value. The
        // null check here guards the !! below.
        return if (selection == null || deviceItems.value == null) {
            emptyMap()
        } else {
            deviceItems.value!!.associateWith { selection }
        }
    }
}
