/*
 * Drives an active-power settings screen. The configuration seeds three mode holders, and a
 * mutable selected-mode flow chooses which holder's parameters are observed. Those parameters and
 * the mode reduce to a nullable submit request, which goes to a submittable built with a handler
 * that holds this view model. Load state, mode and parameters merge into content state, which is
 * joined with the sheet state into one UI state kept while subscribed. Two result callbacks map
 * outcomes to navigating up or to updating the shared bottom sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.telnevio.apps.android.universe.entity.gms.activepower.GmsGarvaVoMode
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.EnrichedActivePowerConfiguration
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import modesource.ActiveModeHolder
import modesource.DefaultModeHolder
import modesource.OffModeHolder

import navigation.Navigator

import de.telnevio.apps.android.core.AppResult
import result.LoadState

import resulthandling.ResultHandler

import submittable.createSubmittable

import uistate.ContentState
import uistate.SubmitParams
import uistate.UiState

class ActivePowerSettingsViewModel(
    enrichedActivePowerConfiguration: EnrichedActivePowerConfiguration,
    private val sheetViewModel: BottomSheetController,
    private val navigator: Navigator,
    private val resultHandler: ResultHandler
) : ViewModel() {
    val offModeSource = OffModeHolder()
    /**
     * Only the active holder is configured: it gets initial values plus min and max bounds from
     * the configuration, while the off and default holders take no arguments.
     */
    val activeModeSource = ActiveModeHolder(
        initialTimeoutInSeconds = enrichedActivePowerConfiguration.timeoutInSeconds,
        initialMaxValueInPercent = enrichedActivePowerConfiguration.maxValueInPercent,
        maxValueInPercentMin = enrichedActivePowerConfiguration.maxValueInPercentMin,
        maxValueInPercentMax = enrichedActivePowerConfiguration.maxValueInPercentMax,
        timeoutInSecondsMin = enrichedActivePowerConfiguration.timeoutInSecondsMin,
        timeoutInSecondsMax = enrichedActivePowerConfiguration.timeoutInSecondsMax
    )
    val defaultModeSource = DefaultModeHolder()
    val allowedModes = enrichedActivePowerConfiguration.availableEnrichedModes

    // Sheets that do not belong to this screen are treated as hidden.
    private val sheetState = sheetViewModel.sheetStateSource.map {
        if (it is SheetState.Shown) it else SheetState.Hidden
    }
    private val fallbackMode = enrichedActivePowerConfiguration.currentEnrichedMode
    /**
     * Starts at the configured current mode and can be changed from outside; a new value switches
     * the holder that feeds submitParamsFlow, and null selects the default holder.
     */
    val fallbackModeFlow = MutableStateFlow(fallbackMode)
    /**
     * flatMapLatest cancels collection of the previously selected holder on each mode change, so
     * only the current mode's parameters flow; repeated equal parameters are dropped.
     */
    val submitParamsFlow: Flow<SubmitParams> = (fallbackModeFlow.flatMapLatest { mode ->
        when (mode?.mode) {
            GmsGarvaVoMode.Off -> {
                offModeSource.flow
            }

            GmsGarvaVoMode.Active -> {
                activeModeSource.flow
            }

            null -> {
                defaultModeSource.flow
            }
        }
    }).distinctUntilChanged()

    /**
     * Yields a request only for Off, or for Active with Custom parameters; Active with Empty or
     * Unset, and a null mode, yield null. For example, switching from Active to Off emits
     * SubmitMode.Off whatever the parameters are.
     */
    private val submitResultFlow = (combine(fallbackModeFlow, submitParamsFlow) { mode, submitParams ->
        when (mode?.mode) {
            GmsGarvaVoMode.Active -> {
                when (submitParams) {
                    SubmitParams.Empty, SubmitParams.Unset -> null
                    is SubmitParams.Custom -> SubmitMode.Custom(mode = submitParams)
                }
            }

            GmsGarvaVoMode.Off -> SubmitMode.Off
            null -> null
        }
    }).distinctUntilChanged()
    val submittable = createSubmittable(
        resultFlow = submitResultFlow,
        handler = SubmitHandler(this)
    )

    /**
     * isEnabled is true only while the submittable's load state is Success.
     */
    val contentStateFlow = (combine(
        submittable.loadState,
        fallbackModeFlow,
        submitParamsFlow
    ) { loadState, mode, submitParams ->
        ContentState(
            selectedMode = mode,
            isEnabled = loadState is LoadState.Success,
            submitParams = submitParams
        )
    }).distinctUntilChanged()

    /**
     * The upstream keeps running for 5000 ms after the last subscriber leaves. Until the first
     * combined emission, subscribers see the fallback mode with its holder's current parameters,
     * disabled content and a hidden sheet.
     */
    val uiStateFlow = combine(contentStateFlow, sheetState) { content, sheet -> UiState(content, sheet) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = UiState(
                content = ContentState(
                    selectedMode = fallbackMode,
                    isEnabled = false,
                    submitParams = when (fallbackMode?.mode) {
                        GmsGarvaVoMode.Active -> activeModeSource.params
                        GmsGarvaVoMode.Off -> offModeSource.params
                        null -> defaultModeSource.params
                    }
                ),
                sheet = SheetState.Hidden
            ),
        )

    /**
     * Only Success navigates up; NoChange, Cancelled and Failure leave the screen as it is.
     */
    fun handleNavigationWithResult(): suspend (AppResult) -> Unit = { result ->
        when (result) {
            is AppResult.NoChange, is AppResult.Cancelled, is AppResult.Failure -> Unit
            is AppResult.Success -> navigator.navigateUp()
        }
    }

    /**
     * Failure shows the failure sheet, and every other outcome hides the sheet.
     */
    fun handleSheetWithResult(): suspend (AppResult) -> Unit = { result ->
        when (result) {
            is AppResult.NoChange, is AppResult.Cancelled, is AppResult.Success -> sheetViewModel.setState(SheetState.Hidden)
            is AppResult.Failure -> sheetViewModel.setState(SheetState.Shown.Failure)
        }
    }
}
