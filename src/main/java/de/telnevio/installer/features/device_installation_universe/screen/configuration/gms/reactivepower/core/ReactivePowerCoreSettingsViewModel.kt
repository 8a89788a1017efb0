/*
 * Drives the reactive power core settings screen from the selected mode. modeState feeds
 * paramsFlow, which switches to the parameter source for that mode. It also feeds submitParams,
 * which pairs mode and parameters into a ModeSelection, or null when nothing can be submitted.
 * createSubmittable wraps that selection, and its state, the mode and the parameters make up
 * contentState. contentState and the sheet state from navigationResults are merged into uiState,
 * whose starting value is built from the constructor's configuration so the screen has content
 * before any flow emits.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import gms.absq.usecase.TorriLorFactorAbsQModeCombiner
import gms.absq.usecase.RepositoryHolder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.factory.ConstInPercentSelectionStateHolder
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.factory.ConstPowerFactorSelectionStateHolder

import gms.TorriLorFactorCombiner
import gms.SourceHolder

import app.universe.holder.CommissioningStateHolder
import holder.CurveModeStateHolder

import java.util.ArrayList

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

import app.navigation2.ScreenNavigator2

import app.powerfactor2.PowerFactorMode.PowerFactorAbsolute
import app.powerfactor2.PowerFactorMode.PowerFactorConstant

import reactivepower.mode.ReactivePowerMode.AbsQMode
import reactivepower.mode.ReactivePowerMode.ConstCosPhiMode
import reactivepower.mode.ReactivePowerMode.CosPhiPMode
import reactivepower.mode.ReactivePowerMode.CosPhiUMode
import reactivepower.mode.ReactivePowerMode.NotAvailableMode
import reactivepower.mode.ReactivePowerMode.OffMode
import reactivepower.mode.ReactivePowerMode.QPMode
import reactivepower.mode.ReactivePowerMode.QUMode

import app.apierror.DataState

import settings.ReactivePowerSourceHolder

import app.sheet.SheetStateHolder

import submit.createSubmittable

import app.reactivepower2.ReactivePowerCoreSettingsContentUiState
import app.reactivepower2.ReactivePowerCoreSettingsUiState

/**
 * The internal properties are read by the submit and result helper classes in this package, which
 * are given the whole view model.
 */
class ReactivePowerCoreSettingsViewModel(
    enrichedReactivePowerConfigurationCore: EnrichedReactivePowerConfiguration.Core,
    internal val navigationResults: SheetStateHolder,
    internal val bottomSheet: SheetStateHandler,
    internal val navigator: ScreenNavigator2,
    internal val settingsRepository: ReactivePowerSourceHolder,
    powerFactorSourceHolder: SourceHolder,
    powerFactorCombiner: TorriLorFactorCombiner,
    absQRepositoryHolder: RepositoryHolder,
    absQCombiner: TorriLorFactorAbsQModeCombiner,
    observeDevicesUseCase: ObserveDevicesForSupportedFeatureUseCase
) : ViewModel() {
    /**
     * Both stores are built here, not injected, so each view model gets its own instances.
     */
    private val defaultParamsStore = CommissioningStateHolder()
    private val reactivePowerParamsStore = CurveModeStateHolder()

    /**
     * Both selection holders get viewModelScope, which is cancelled when this view model is
     * cleared. paramsFlow reads their uiState, and the starting uiState reads their initialState.
     */
    internal val cosPhiFactory = ConstPowerFactorSelectionStateHolder(powerFactorSourceHolder, observeDevicesUseCase, powerFactorCombiner, viewModelScope)
    internal val qFactory = ConstInPercentSelectionStateHolder(absQRepositoryHolder, observeDevicesUseCase, absQCombiner, viewModelScope)

    /**
     * Merged with contentState into uiState.
     */
    private val sheetState = navigationResults.state

    val devices: ArrayList<EnrichedReactivePowerMode.Core> =
        enrichedReactivePowerConfigurationCore.availableEnrichedModes

    /**
     * Starts at the configuration's current mode, which may be null when none is selected, and
     * every derived flow below starts from it.
     */
    internal val modeState = MutableStateFlow(enrichedReactivePowerConfigurationCore.currentEnrichedMode)

    /**
     * flatMapLatest drops the previous source when the mode changes, so only the current mode's
     * parameters come through. For example, switching from ConstCosPhiMode to AbsQMode stops
     * reading cosPhiFactory and starts reading qFactory. Null, Off and NotAvailable share the
     * default store, and the four curve modes share the curve store.
     */
    private val paramsFlow = modeState.flatMapLatest { core ->
        when (core?.mode) {
            is OffMode,
            is NotAvailableMode,
            null ->
                defaultParamsStore.repository

            is QPMode,
            is QUMode,
            is CosPhiPMode,
            is CosPhiUMode -> reactivePowerParamsStore.repository

            is ConstCosPhiMode -> cosPhiFactory.uiState
            is AbsQMode -> qFactory.uiState
        }
    }.distinctUntilChanged()

    /**
     * combine emits whenever either side changes, so a new mode can briefly meet the previous
     * mode's parameters. The safe casts then give null, meaning nothing to submit, until matching
     * parameters arrive. For example, AbsQMode with PowerFactorConstant params yields null, and
     * with PowerFactorAbsolute params it yields an AbsQModeSelection.
     */
    private val submitParams = modeState.combine(paramsFlow) { core, params ->
        return@combine when (core?.mode) {
            is OffMode,
            is NotAvailableMode,
            is QUMode,
            is CosPhiPMode,
            is CosPhiUMode,
            is QPMode -> {
                // These modes are submitted as the bare mode, and params is ignored.
                ModeSelection.SimpleModeSelection(core.mode)}
            // No mode selected yet, so there is nothing to submit
            null -> null
            is ConstCosPhiMode -> (params as? PowerFactorConstant)?.let { e ->
                ModeSelection.ConstCosPhiModeSelection(core.mode, e)
            }
            is AbsQMode -> (params as? PowerFactorAbsolute)?.let { e ->
                ModeSelection.AbsQModeSelection(core.mode, e)
            }
        }
    }.distinctUntilChanged()

    /**
     * A null selection becomes an empty list and a present one a single-item list. onSubmit
     * therefore hands SubmittableMapper either that selection or null when the list is empty.
     */
    val submittable = createSubmittable(
        uiModel = submitParams.map { listOfNotNull(it) },
        onSubmit = { SubmittableMapper(this)(it.firstOrNull()) }
    )

    /**
     * isSetLoading is true only while the submittable's state is DataState.Loading. The third
     * value, named mode, is the paramsFlow output.
     */
    private val contentState = combine(
        submittable.state, modeState, paramsFlow
    ) { submittableState, core, mode ->
        ReactivePowerCoreSettingsContentUiState(
            core, submittableState is DataState.Loading, mode
        )
    }.distinctUntilChanged()

    /**
     * WhileSubscribed(5_000) keeps the upstream flows running for five seconds after the last
     * subscriber leaves, so a brief gap does not restart them. The starting value mirrors
     * paramsFlow's choice of source for each mode, using each source's initial value, and the
     * sheet starts hidden.
     */
    val uiState =
        combine(contentState, sheetState) { contentUiState, sheetState ->
            ReactivePowerCoreSettingsUiState(contentUiState, sheetState)
        }.stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5_000), ReactivePowerCoreSettingsUiState(
                ReactivePowerCoreSettingsContentUiState(
                    selectedMode = enrichedReactivePowerConfigurationCore.currentEnrichedMode,
                    isSetLoading = false,
                    selectionContentState = when(enrichedReactivePowerConfigurationCore.currentEnrichedMode?.mode){
                        is ConstCosPhiMode -> cosPhiFactory.initialState
                        is AbsQMode -> qFactory.initialState
                        is QUMode, is QPMode, is CosPhiPMode, is CosPhiUMode -> reactivePowerParamsStore.sheetState
                        is OffMode, is NotAvailableMode, null -> defaultParamsStore.commissioningMode
                    }

                ),
                sheetState = SheetState.Hidden,
            ),
        )

    /** The submit's result on the sheet: a failure opens the set-failed sheet (SheetResultHandler). */
    @Suppress("UNCHECKED_CAST")
    internal fun Flow<Resource<*>>.handleSheetWithResult(): Flow<Resource<*>> = onEach { SheetResultHandler(this@ReactivePowerCoreSettingsViewModel)(it as Resource<Unit>) }

    /** The submit's result for the navigation: success goes back to the overview (NavigationResultHandler). */
    @Suppress("UNCHECKED_CAST")
    internal fun Flow<Resource<*>>.handleNavigationWithResult(): Flow<Resource<*>> = onEach { NavigationResultHandler(this@ReactivePowerCoreSettingsViewModel)(it as Resource<Unit>) }
}
