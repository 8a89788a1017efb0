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

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

import app.navigation2.ScreenNavigator2

import params.ModeParams.PowerFactorAbsolute
import params.ModeParams.PowerFactorConstant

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

import sheet.SheetStateHolder

import submit.createSubmittable

import app.reactivepower2.ReactivePowerCoreSettingsContentUiState
import app.reactivepower2.ReactivePowerCoreSettingsUiState

/**
 * Holds the selected reactive power mode and the parameters for that mode, and derives from them
 * both the value to submit and the screen state.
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
    private val defaultParamsStore = CommissioningStateHolder()
    private val reactivePowerParamsStore = CurveModeStateHolder()

    private val cosPhiFactory = ConstPowerFactorSelectionStateHolder(powerFactorSourceHolder, observeDevicesUseCase, powerFactorCombiner, viewModelScope)
    private val qFactory = ConstInPercentSelectionStateHolder(absQRepositoryHolder, observeDevicesUseCase, absQCombiner, viewModelScope)

    private val sheetState = navigationResults.state

    val devices: ArrayList<EnrichedReactivePowerMode> =
        enrichedReactivePowerConfigurationCore.availableEnrichedModes

    private val modeState = MutableStateFlow(enrichedReactivePowerConfigurationCore.currentEnrichedMode)

    /**
     * Switches to the parameter source of the selected mode. flatMapLatest drops the old source's
     * collection on a mode change, so the params of the old mode are never emitted after a change.
     */
    private val paramsFlow = modeState.flatMapLatest { core ->
        when (core?.mode) {
            OffMode,
            NotAvailableMode,
            null ->
                defaultParamsStore.repository

            QPMode,
            QUMode,
            CosPhiPMode,
            CosPhiUMode -> reactivePowerParamsStore.repository

            ConstCosPhiMode -> cosPhiFactory.uiState
            AbsQMode -> qFactory.uiState
        }
    }.distinctUntilChanged()

    /**
     * Yields null when the selected mode needs parameters that have not yet arrived, or that have
     * another type. This keeps a ConstCosPhi or AbsQ selection from being submitted without
     * matching values.
     */
    private val submitParams = modeState.combine(paramsFlow) { core, params ->
        return@combine when (core?.mode) {
            OffMode,
            NotAvailableMode,
            QUMode,
            CosPhiPMode,
            CosPhiUMode,
            QPMode -> {
                ModeSelection.SimpleModeSelection(core.mode)}
            // No mode selected yet, so there is nothing to submit
            null -> null
            // paramsFlow can still hold the previous mode's value just after a switch, so the type
            // is checked and not cast.
            ConstCosPhiMode -> (params as? PowerFactorConstant)?.let { e ->
                ModeSelection.ConstCosPhiModeSelection(core.mode, e)
            }
            AbsQMode -> (params as? PowerFactorAbsolute)?.let { e ->
                ModeSelection.AbsQModeSelection(core.mode, e)
            }
        }
    }.distinctUntilChanged()

    val submittable = createSubmittable(
        inputFlow = submitParams,
        onSubmitCall = SubmittableMapper(this)
    )

    /**
     * Loading is true only while the submittable is in the DataState.Loading state, which lets the
     * screen block input during a submit.
     */
    private val contentState = combine(
        submittable.state, modeState, paramsFlow
    ) { submittableState, core, mode ->
        ReactivePowerCoreSettingsContentUiState(
            core, submittableState is DataState.Loading, mode
        )
    }.distinctUntilChanged()

    /**
     * Keeps the upstream alive for 5 s after the last subscriber leaves, so a short gap such as a
     * configuration change does not restart the mode sources.
     */
    val uiState =
        combine(contentState, sheetState) { contentUiState, sheetState ->
            ReactivePowerCoreSettingsUiState(contentUiState, sheetState)
        }.stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5_000), ReactivePowerCoreSettingsUiState(
                ReactivePowerCoreSettingsContentUiState(
                    selectedCore = enrichedReactivePowerConfigurationCore.currentEnrichedMode,
                    isLoading = false,
                    mode = when(enrichedReactivePowerConfigurationCore.currentEnrichedMode?.mode){
                        // The initial value uses the same mode-to-source mapping as paramsFlow, so
                        // the first frame shows the parameter shape of the current mode.
                        ConstCosPhiMode -> cosPhiFactory.initialState
                        AbsQMode -> qFactory.initialState
                        QUMode, QPMode, CosPhiPMode, CosPhiUMode -> reactivePowerParamsStore.sheetState
                        OffMode, NotAvailableMode, null -> defaultParamsStore.commissioningMode
                    }

                ),
                bottomSheetState = SheetState.Hidden,
            ),
        )
}
