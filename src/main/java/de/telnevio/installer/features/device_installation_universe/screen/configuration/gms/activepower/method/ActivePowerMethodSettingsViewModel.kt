/*
 * Runs the screen where the installer picks how active power is limited and enters its value. A
 * retry trigger reloads the feed-in limitation flag and the device's active power config, which
 * are merged into one resource. The chosen or active mode selects one of four selection factories,
 * whose content becomes both the screen state and the export limit that the submittable sends to
 * the use case. Sheet state is shared with the factories through sheetStateHolder, and uiState
 * joins the content with it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.activepower.ActivePowerMethodSettingsUiState
import app.ui.activepower.FeedInLimitState
import app.ui.activepower.SelectionState
import app.export.ExportLimit
import app.activepower.config.ActivePowerConfig
import app.activepower.config.sortOrder
import app.apierror.DataState
import app.apierror.Resource
import holders3.CombinedDataHolder
import app.gms.GmsActivePowerConfig
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.selection.DefaultSelectionContentUiStateFactory
import app.selection.StaticSelectionContentUiStateFactory
import app.sheet.SheetStateHolder
import submit.SubmittableFactory
import de.telnevio.apps.android.core.SubmittableImpl
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.method.SetActivePowerMethodUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.factory.ConstantInPercentSelectionContentUiStateFactory
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.factory.ConstantInWattSelectionContentUiStateFactory
import holder.ActivePowerConfigDataHolder
import holder.ConstantInPercentSelectionDataHolder
import holder.ConstantInPercentSelectionResultDataHolder
import holder.ConstantInWattSelectionDataHolder
import holder.ConstantInWattSelectionResultDataHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ActivePowerMethodSettingsViewModel(
    private val sheetStateHolder: SheetStateHolder,
    private val sheetStateHandler: SheetStateHandler,
    val screenNavigator: ScreenNavigator2,
    private val setActivePowerMethodUseCase: SetActivePowerMethodUseCase,
    private val combinedDataHolder: CombinedDataHolder,
    activePowerConfigDataHolder: ActivePowerConfigDataHolder,
    constantInPercentSelectionDataHolder: ConstantInPercentSelectionDataHolder,
    constantInPercentSelectionResultDataHolder: ConstantInPercentSelectionResultDataHolder,
    constantInWattSelectionDataHolder: ConstantInWattSelectionDataHolder,
    constantInWattSelectionResultDataHolder: ConstantInWattSelectionResultDataHolder,
) : ViewModel() {

    /**
     * Has no replay, so a value emitted while nothing collects activePowerConfig is lost.
     */
    private val updateActivePowerConfigTrigger = MutableSharedFlow<Boolean>()
    /**
     * Null means the user has not picked a mode yet, so selectedMethod falls back to the device's
     * active mode.
     */
    private val activePowerConfigState = MutableStateFlow<GmsCoreActivePowerMode?>(null)

    /**
     * onStart emits false so the first load does not force a refresh. Each retry emits true, and
     * flatMapLatest cancels the running combine and reloads both sources. With WhileSubscribed()
     * and no timeout, the upstream stops as soon as the last collector leaves.
     */
    private val activePowerConfig = updateActivePowerConfigTrigger
        .onStart { emit(false) }
        .flatMapLatest { forceRefresh ->
            combine(
                activePowerConfigDataHolder.feedInLimitation(forceRefresh),
                activePowerConfigDataHolder.activePowerConfig(forceRefresh),
                ::mapToActivePowerConfig,
            )
        }
        .handleSheetStateOnGetPowerMethod()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = Resource.Loading<ActivePowerConfig>(null),
        )

    /**
     * Drops resources without a value, so the initial Loading(null) produces nothing here.
     */
    private val activePowerConfigData = activePowerConfig.mapNotNull { it.value }

    private val feedInLimitationActive = activePowerConfig.mapNotNull { it.value?.isFeedInLimitationActive }

    /**
     * Modes are ordered by sortOrder(); sortedBy is stable, so modes with the same key keep the
     * device's order.
     */
    val availableModes = activePowerConfigData.map { config -> config.modes.sortedBy { it.sortOrder() } }

    /**
     * Emits only after the config has an active mode, because combine needs one value from each
     * side. The user's pick wins: with active mode Off and a pick of ConstantWattMode, the result
     * is ConstantWattMode.
     */
    private val selectedMethod = combine(
        activePowerConfigState,
        activePowerConfig.mapNotNull { it.value?.activeMode },
    ) { selectedMode, activeMode -> selectedMode ?: activeMode }

    private val defaultSelectionFactory = DefaultSelectionContentUiStateFactory()

    /**
     * The percent and watt factories share the sheet holder and the feed-in flag, and run their
     * work in viewModelScope, so it ends when this ViewModel is cleared.
     */
    private val constantInPercentSelectionFactory = ConstantInPercentSelectionContentUiStateFactory(
        sheetStateHolder,
        constantInPercentSelectionDataHolder,
        constantInPercentSelectionResultDataHolder,
        feedInLimitationActive,
        viewModelScope,
    )

    private val constantInWattSelectionFactory = ConstantInWattSelectionContentUiStateFactory(
        sheetStateHolder,
        constantInWattSelectionDataHolder,
        constantInWattSelectionResultDataHolder,
        feedInLimitationActive,
        viewModelScope,
    )

    private val staticSelectionFactory = StaticSelectionContentUiStateFactory()

    /**
     * flatMapLatest cancels the previous factory's flow when the mode changes.
     * distinctUntilChanged then drops repeated identical states.
     */
    private val selectionContent: Flow<FeedInLimitState> = selectedMethod
        .flatMapLatest { mode ->
            // Branches follow the declaration order of GmsCoreActivePowerMode
            when (mode.ordinal) {
                0 -> defaultSelectionFactory.contentUiState
                1 -> constantInPercentSelectionFactory.contentUiState
                2 -> constantInWattSelectionFactory.contentUiState
                3 -> staticSelectionFactory.contentUiState
                else -> throw NoWhenBranchMatchedException()
            }
        }
        .distinctUntilChanged()

    /**
     * Null export limits are filtered out, so submit params exist only once the current content
     * yields a limit. Each limit is paired with the current feed-in flag.
     */
    private val submitParams = combine(
        flow<ExportLimit?> { selectionContent.collect(ExportLimitCollector(this)) }.filterNotNull(),
        activePowerConfigData,
    ) { selectedValue, config -> selectedValue to config.isFeedInLimitationActive }.distinctUntilChanged()

    /**
     * handleNavigationWithResult is the action given the params. The state of this submittable
     * drives the loading flag in contentState.
     */
    val submittable: SubmittableImpl<Pair<ExportLimit, Boolean>, Resource<*>, Any> =
        SubmittableFactory.create(this, submitParams, ::handleNavigationWithResult)

    /**
     * While the config is not a Success, the resource itself is passed on, so contentState can map
     * Loading, Empty and Error. Each new config emission restarts the inner flow.
     */
    private val selectionContentResultFlow = activePowerConfig.flatMapLatest { result ->
        if (result is Resource.Success) SelectionContentResultFlow(selectionContent) else flowOf(result)
    }

    /**
     * Loading maps to InitLoading, and both Empty and Error map to Empty. A Success becomes Data,
     * flagged as loading while the submit state is DataState.Loading.
     */
    private val contentState =
        combine(submittable.state, selectionContentResultFlow) { submitState, selectionResult ->
            when (selectionResult) {
                is Resource.Loading -> SelectionState.InitLoading
                is Resource.Empty, is Resource.Error -> SelectionState.Empty
                is Resource.Success -> SelectionState.Data(
                    submitState is DataState.Loading,
                    selectionResult.value as FeedInLimitState,
                )
            }
        }.distinctUntilChanged()

    /**
     * The 5 second WhileSubscribed timeout keeps the upstream alive across short gaps without
     * collectors.
     */
    internal val uiState =
        combine(contentState, sheetStateHolder.state) { content, sheetState ->
            ActivePowerMethodSettingsUiState(content, sheetState)
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = ActivePowerMethodSettingsUiState(
                    contentState = SelectionState.InitLoading,
                    sheetState = SheetState.Hidden,
                ),
            )

    fun onSheetDismiss() {
        sheetStateHolder.setSheetState(SheetState.Hidden)
    }

    /**
     * A loading feed-in flag makes the whole result Loading(null), whatever gmsConfig holds.
     * Otherwise a missing flag, including one from an Empty or Error flag resource, counts as
     * false. The result keeps gmsConfig's resource kind and carries a config only when gmsConfig
     * has a value. Example: flag Success(null) with an Error holding cached modes gives an Error
     * whose config has isFeedInLimitationActive false.
     */
    private fun mapToActivePowerConfig(
        feedInLimitation: Resource<Boolean?>,
        gmsConfig: Resource<GmsActivePowerConfig>,
    ): Resource<ActivePowerConfig> {
        if (feedInLimitation is Resource.Loading) return Resource.Loading(null)
        val isFeedInLimitationActive = feedInLimitation.value ?: false
        return when (gmsConfig) {
            is Resource.Success -> Resource.Success(
                gmsConfig.value?.let { ActivePowerConfig(isFeedInLimitationActive, it.modes, it.activeMode) },
            )
            is Resource.Loading -> Resource.Loading(
                gmsConfig.value?.let { ActivePowerConfig(isFeedInLimitationActive, it.modes, it.activeMode) },
            )
            is Resource.Empty -> Resource.Empty(
                gmsConfig.value?.let { ActivePowerConfig(isFeedInLimitationActive, it.modes, it.activeMode) },
            )
            is Resource.Error -> Resource.Error(
                gmsConfig.reason,
                gmsConfig.throwable,
                gmsConfig.value?.let { ActivePowerConfig(isFeedInLimitationActive, it.modes, it.activeMode) },
            )
        }
    }

    /**
     * Runs upstream of stateIn, so every Error emission reopens the failure sheet, but only while
     * the config is being collected.
     */
    private fun Flow<Resource<ActivePowerConfig>>.handleSheetStateOnGetPowerMethod() =
        onEach { result -> if (result is Resource.Error) sheetStateHolder.setSheetState(SheetState.ActivePowerMethod.GetActivePowerMethodFailure) }

    /**
     * params.first is the export limit and params.second is the feed-in flag. Success navigates
     * up, Error opens the failure sheet, and other states are ignored.
     */
    private fun handleNavigationWithResult(params: Pair<ExportLimit, Boolean>) =
        setActivePowerMethodUseCase(params.first, params.second).onEach {
            when (it) {
                is Resource.Success -> screenNavigator.navigate(UniverseNavigationRoute.UpScreen)
                is Resource.Error -> sheetStateHolder.setSheetState(SheetState.ActivePowerMethod.SetActivePowerMethodFailure)
                else -> Unit
            }
        }

    /**
     * The apply: a percent or kW value is submitted only when it lies in the device's range; no
     * limitation and zero export submit directly.
     */
    internal fun onContinueClick(uiState: ActivePowerMethodSettingsUiState) {
        viewModelScope.launch {
            val state = uiState.contentState
            // In InitLoading or Empty state nothing is submitted.
            if (state is SelectionState.Data) {
                when (val content = state.selectionContent) {
                    is FeedInLimitState.PercentState -> if (constantInPercentSelectionFactory.validate(content)) submittable.submit()
                    is FeedInLimitState.KiloWattState -> if (constantInWattSelectionFactory.validate(content)) submittable.submit()
                    // These two states carry no entered value, so there is nothing to validate.
                    FeedInLimitState.Off, FeedInLimitState.ZeroExport -> submittable.submit()
                }
            }
        }
    }

    /**
     * Stores the raw text without checking it; it is checked by validate when the user continues.
     */
    fun updatePercentValue(value: String) {
        constantInPercentSelectionFactory.percentText.value = value
    }

    /**
     * Stores the raw text without checking it; it is checked by validate when the user continues.
     */
    fun updateActivePowerValue(value: String) {
        constantInWattSelectionFactory.wattParamsState.value = value
    }

    /**
     * Opens the method selection with the shown method marked: each content maps to its mode.
     */
    internal fun onOpenActivePowerSelectionClick(powerMethod: FeedInLimitState) {
        viewModelScope.launch {
            // Suspends until the config has a value, so on a failed load the sheet does not open.
            val allModes = availableModes.first()
            val currentPowerMode = when (powerMethod) {
                FeedInLimitState.Off -> GmsCoreActivePowerMode.Off
                is FeedInLimitState.PercentState -> GmsCoreActivePowerMode.ConstantPercentMode
                is FeedInLimitState.KiloWattState -> GmsCoreActivePowerMode.ConstantWattMode
                is FeedInLimitState.ZeroExport -> GmsCoreActivePowerMode.ZeroExport
            }
            sheetStateHolder.setSheetState(SheetState.ActivePowerMethod.SelectActivePowerMethod(currentPowerMode, allModes))
        }
    }

    /**
     * The pick stays in effect after a retry, because reloading does not clear
     * activePowerConfigState.
     */
    fun onMethodSelected(mode: GmsCoreActivePowerMode) {
        activePowerConfigState.value = mode
        sheetStateHolder.setSheetState(SheetState.Hidden)
    }

    /**
     * Hides the failure sheet before emitting, then sends true so both sources reload with a
     * forced refresh.
     */
    fun onRetryGetActivePowerMethodClick() {
        viewModelScope.launch {
            sheetStateHolder.setSheetState(SheetState.Hidden)
            updateActivePowerConfigTrigger.emit(true)
        }
    }

    /**
     * Delegates to the percent factory, which holds the percent parameters.
     */
    fun onRetryGetPercentParamsClick() = constantInPercentSelectionFactory.onRetryGetPercentParamsClick()

    /**
     * Delegates to the watt factory, which holds the watt parameters.
     */
    fun onRetryGetWattParamsClick() = constantInWattSelectionFactory.onRetryGetWattParamsClick()
}
