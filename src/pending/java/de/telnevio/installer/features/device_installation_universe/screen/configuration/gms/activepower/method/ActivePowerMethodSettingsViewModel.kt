package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.activepower.ActivePowerMethodSettingsUiState
import app.activepower.ContentUiState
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
import app.submittable.withSubmittable
import de.telnevio.apps.android.core.SubmittableImpl
import de.telnevio.apps.android.core.extensions.flatMapSuccess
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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class ActivePowerMethodSettingsViewModel(
    private val sheetStateHolder: SheetStateHolder,
    private val sheetStateHandler: SheetStateHandler,
    private val screenNavigator: ScreenNavigator2,
    private val setActivePowerMethodUseCase: SetActivePowerMethodUseCase,
    private val combinedDataHolder: CombinedDataHolder,
    activePowerConfigDataHolder: ActivePowerConfigDataHolder,
    constantInPercentSelectionDataHolder: ConstantInPercentSelectionDataHolder,
    constantInPercentSelectionResultDataHolder: ConstantInPercentSelectionResultDataHolder,
    constantInWattSelectionDataHolder: ConstantInWattSelectionDataHolder,
    constantInWattSelectionResultDataHolder: ConstantInWattSelectionResultDataHolder,
) : ViewModel() {

    private val updateActivePowerConfigTrigger = MutableSharedFlow<Boolean>()
    private val activePowerConfigState = MutableStateFlow<GmsCoreActivePowerMode?>(null)

    /**
     * Every emission of the trigger restarts both holder queries with that flag; onStart makes the
     * first load run without any trigger and without forcing a refresh.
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
            initialValue = Resource.Loading(null),
        )

    /**
     * Loading and error results that carry no data are dropped here, so flows built on this wait
     * for the first result with data.
     */
    private val activePowerConfigData = activePowerConfig.mapNotNull { it.data }

    private val feedInLimitationActive = activePowerConfig.mapNotNull { it.data?.isFeedInLimitationActive }

    val availableModes = activePowerConfigData.map { config -> config.modes.sortedBy { it.sortOrder() } }

    /**
     * A mode picked on this screen overrides the device's active mode; while the state is still
     * null the active mode is shown.
     */
    private val selectedMethod = combine(
        activePowerConfigState,
        activePowerConfig.mapNotNull { it.data?.activeMode },
    ) { selectedMode, activeMode -> selectedMode ?: activeMode }

    private val defaultSelectionFactory = DefaultSelectionContentUiStateFactory()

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
     * flatMapLatest drops the previous factory's content as soon as the mode changes, so only the
     * current method's content is emitted.
     */
    private val selectionContent = selectedMethod
        .flatMapLatest { mode ->
            // Branches follow the declaration order of GmsCoreActivePowerMode
            when (mode.ordinal) {
                // Reordering or inserting constants in GmsCoreActivePowerMode silently changes
                // which factory each mode gets, and any ordinal above 3 throws inside the flow.
                0 -> defaultSelectionFactory.contentUiState
                1 -> constantInPercentSelectionFactory.contentUiState
                2 -> constantInWattSelectionFactory.contentUiState
                3 -> staticSelectionFactory.contentUiState
                else -> throw NoWhenBranchMatchedException()
            }
        }
        .distinctUntilChanged()

    private val submitParams = combine(
        selectionContent.mapNotNull { it.selectedValue },
        activePowerConfigData,
    ) { selectedValue, config -> SetActivePowerMethodUseCase.Params(config.activeMode, selectedValue) }

    val submittable: SubmittableImpl =
        withSubmittable(submitParams, session = null, onResponse = ::handleNavigationWithResult)

    /**
     * Only a successful config switches to selection content; Loading, Cached and Error pass
     * through unchanged, so the content state can map them to loading or error.
     */
    private val selectionContentResultFlow = activePowerConfig.flatMapLatest { result ->
        result.flatMapSuccess { selectionContent.map { Resource.Success(it) } }
    }

    /**
     * The content is marked busy while the submission is loading, driven by the submittable state.
     */
    private val contentState =
        combine(submittable.state, selectionContentResultFlow) { submitState, selectionResult ->
            when (selectionResult) {
                is Resource.Loading -> ContentUiState.Loading
                is Resource.Cached, is Resource.Error -> ContentUiState.Error
                is Resource.Success -> ContentUiState.Content(
                    submitState is DataState.Loading,
                    selectionResult.data,
                )
            }
        }.distinctUntilChanged()

    /**
     * Keeps the upstream running for five seconds after the last collector leaves, so a brief loss
     * of collectors does not restart the loads.
     */
    val uiState =
        combine(contentState, sheetStateHolder.sheetState) { content, sheetState ->
            ActivePowerMethodSettingsUiState(content, sheetState)
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = ActivePowerMethodSettingsUiState(
                    contentUiState = ContentUiState.Loading,
                    sheetState = SheetState.Hidden,
                ),
            )

    /**
     * Only hides the sheet; the selected method and the loaded config stay as they are.
     */
    fun onSheetDismiss() {
        sheetStateHolder.setSheetState(SheetState.Hidden)
    }

    private fun mapToActivePowerConfig(
        feedInLimitation: Resource<Boolean>,
        gmsConfig: Resource<GmsActivePowerConfig>,
    ): Resource<ActivePowerConfig> {
        // A loading feed-in limitation hides everything, even a finished config, so the screen
        // never shows a config built on an unknown limitation state.
        if (feedInLimitation is Resource.Loading) return Resource.Loading(null)
        // When the limitation has failed or is cached without data, it counts as inactive rather
        // than blocking the config.
        val isFeedInLimitationActive = feedInLimitation.data ?: false
        // The config's Resource kind is kept as it is, and any data it carries is rewrapped, so
        // stale data can still reach the sheet handler and the derived flows.
        return when (gmsConfig) {
            is Resource.Success -> Resource.Success(
                ActivePowerConfig(isFeedInLimitationActive, gmsConfig.data.modes, gmsConfig.data.activeMode),
            )
            is Resource.Loading -> Resource.Loading(
                gmsConfig.data?.let { ActivePowerConfig(isFeedInLimitationActive, it.modes, it.activeMode) },
            )
            is Resource.Cached -> Resource.Cached(
                gmsConfig.data?.let { ActivePowerConfig(isFeedInLimitationActive, it.modes, it.activeMode) },
            )
            is Resource.Error -> Resource.Error(
                gmsConfig.error,
                gmsConfig.data?.let { ActivePowerConfig(isFeedInLimitationActive, it.modes, it.activeMode) },
                gmsConfig.cause,
            )
        }
    }

    /**
     * Runs before stateIn, so the sheet handler sees every result, including the ones later
     * filtered out for missing data.
     */
    private fun Flow<Resource<ActivePowerConfig>>.handleSheetStateOnGetPowerMethod() =
        onEach { result -> sheetStateHandler.handleSheetState(result) }

    /**
     * The navigation back runs once for each value the use case emits, not only when it completes.
     */
    private fun handleNavigationWithResult(params: SetActivePowerMethodUseCase.Params) =
        setActivePowerMethodUseCase(params).onEach {
            screenNavigator.navigateTo(navigationRoute = UniverseNavigationRoute.Back.WithResult)
        }
}
