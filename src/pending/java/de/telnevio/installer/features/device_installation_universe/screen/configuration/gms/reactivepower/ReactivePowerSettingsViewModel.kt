/*
 * Drives a reactive power settings screen. The selected meta mode lives in a state flow, and that
 * mode picks which handler's parameter flow is live. Mode and parameters are combined into a
 * submit action, which the submittable writes through the configuration repository. Each write
 * result then shows or hides the bottom sheet and, on success, closes the screen. The UI state
 * merges submit progress, mode, parameters, cluster type and sheet state, and starts from defaults
 * computed from the initial mode.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.AppResult
import appresult.SubmitState
import clustertype.ClusterTypeSource
import configrepository.ConfigurationRepository
import cosphi.CosPhiProvider
import cosphi.CosPhiRepository
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.apps.android.universe.entity.gms.reactivepower.meta.GmsReactivePowerMetaMode
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.EnrichedReactivePowerConfiguration
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.EnrichedReactivePowerMetaMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.factory.CosPhiFactory
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.factory.QPowerFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import modehandler.ActiveModeHandler
import modehandler.OffModeHandler
import navigation.Navigator
import qpower.QPowerProvider
import qpower.QPowerRepository
import reactivepowerstate.ReactivePowerModeParams
import reactivepowerstate.ReactivePowerUiState
import reactivepowerstate.ScreenState
import submission.submittable

class ReactivePowerSettingsViewModel(
    enrichedReactivePowerConfiguration: EnrichedReactivePowerConfiguration,
    private val bottomSheetController: BottomSheetController,
    private val navigator: Navigator,
    private val configurationRepository: ConfigurationRepository,
    clusterTypeSource: ClusterTypeSource,
    cosPhiRepository: CosPhiRepository,
    cosPhiProvider: CosPhiProvider,
    qPowerRepository: QPowerRepository,
    qPowerProvider: QPowerProvider
) : ViewModel() {

    private val offModeModeHandler = OffModeHandler()
    private val activeModeHandler = ActiveModeHandler()
    /**
     * Both factories are given viewModelScope, the scope that is cancelled when this ViewModel is
     * cleared.
     */
    private val cosPhiHandler = CosPhiFactory(cosPhiRepository, configurationRepository, cosPhiProvider, viewModelScope)
    private val qPowerHandler = QPowerFactory(qPowerRepository, configurationRepository, qPowerProvider, viewModelScope)
    private val clusterTypeFlow = clusterTypeSource.repository.clusterTypes()
    /**
     * availableEnrichedModes is what gets passed as configurationId to updateReactivePowerConfig
     * on submit.
     */
    private val configId = enrichedReactivePowerConfiguration.availableEnrichedModes
    /**
     * Seeded with the current enriched mode; a null value is handled like Off in the mode mappings
     * below.
     */
    private val metaModeFlow = MutableStateFlow<EnrichedReactivePowerMetaMode?>(
        enrichedReactivePowerConfiguration.currentEnrichedMode
    )

    /**
     * flatMapLatest drops the previous handler's flow on every mode change, so only the selected
     * mode's parameters are emitted. Null and Off share the off handler, and any mode other than
     * Off, CosPhi and QSetPoint falls through to the active handler.
     */
    private val modeSpecificFlow: Flow<ReactivePowerModeParams> = metaModeFlow.flatMapLatest {
        when (it?.mode) {
            null, GmsReactivePowerMetaMode.Off -> offModeModeHandler.flow
            GmsReactivePowerMetaMode.CosPhi -> cosPhiHandler.flow
            GmsReactivePowerMetaMode.QSetPoint -> qPowerHandler.flow
            else -> activeModeHandler.flow
        }
    }.distinctUntilChanged()

    /**
     * Emits null when no mode is selected or when the parameters have not caught up with a mode
     * switch. For example, after switching from Off to CosPhi, combine first pairs CosPhi with the
     * last Off params; the cast fails and null is emitted until cosPhiHandler produces CosPhi
     * params.
     */
    private val submitParams = combine(metaModeFlow, modeSpecificFlow) { metaMode, modeSpecificData ->
        val mode = metaMode?.mode ?: return@combine null
        when (mode) {
            GmsReactivePowerMetaMode.CosPhi -> {
                val cosPhiParams = modeSpecificData as? ReactivePowerModeParams.CosPhi ?: return@combine null
                ReactivePowerSettingsAction.WithCosPhi(mode = mode, cosPhiParams = cosPhiParams)
            }
            GmsReactivePowerMetaMode.QSetPoint -> {
                val qPowerParams = modeSpecificData as? ReactivePowerModeParams.QPower ?: return@combine null
                ReactivePowerSettingsAction.WithQPower(mode = mode, qPowerParams = qPowerParams)
            }
            else -> ReactivePowerSettingsAction.Simple(mode = mode)
        }
    }.distinctUntilChanged()

    val submittablePushChanges =
        submittable(flow = submitParams, submitAction = SubmitAction@{ configuration ->
            val selectedConfiguration = configuration
                ?: return@SubmitAction flowOf(AppResult.failure(error = NullPointerException("ReactivePowerSettingsAction action is null")))

            // For each emitted result the sheet is updated before navigation is handled, so a
            // failure sheet is set while the screen stays open.
            configurationRepository.updateReactivePowerConfig(
                configurationId = configId,
                newEnrichedMode = selectedConfiguration
            ).onEach { handleSheetWithResult(it) }
                .onEach { handleNavigationWithResult(it) }
        })

    /**
     * combine emits nothing until all four sources have emitted, including clusterTypeFlow; until
     * then uiState shows its initial value. isPrimary holds only for ClusterType.PRIMARY.
     */
    private val contentState: Flow<ReactivePowerUiState> =
        combine(
            submittablePushChanges.state,
            metaModeFlow,
            modeSpecificFlow,
            clusterTypeFlow
        ) { submitState, metaMode, modeParams, clusterType ->
            ReactivePowerUiState(
                metaMode = metaMode,
                isLoading = submitState is SubmitState.Loading,
                paramsFlowState = modeParams,
                isPrimary = clusterType == ClusterType.PRIMARY
            )
        }.distinctUntilChanged()

    /**
     * Any sheet state other than Shown is reduced to Hidden. WhileSubscribed(5000L) keeps the
     * upstream flows running for five seconds after the last collector leaves. The initial value
     * repeats the mode-to-handler mapping of modeSpecificFlow, but uses each handler's
     * defaultParams and assumes a non-primary cluster.
     */
    val uiState: StateFlow<ScreenState<ReactivePowerUiState>> = contentState.
        combine(bottomSheetController.sheetStates.map { if (it is SheetState.Shown) it else SheetState.Hidden }) { uiState, sheet ->
        ScreenState(contentState = uiState, sheetState = sheet)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        ScreenState(
            contentState = ReactivePowerUiState(
                metaMode = enrichedReactivePowerConfiguration.currentEnrichedMode,
                isLoading = false,
                isPrimary = false,
                paramsFlowState = when(enrichedReactivePowerConfiguration.currentEnrichedMode?.mode) {
                    null, GmsReactivePowerMetaMode.Off -> offModeModeHandler.defaultParams
                    GmsReactivePowerMetaMode.CosPhi -> cosPhiHandler.defaultParams
                    GmsReactivePowerMetaMode.QSetPoint -> qPowerHandler.defaultParams
                    else -> activeModeHandler.defaultParams
                }
            ),
            sheetState = SheetState.Hidden
        )
    )

    /**
     * Only Success closes the screen; Empty, Loading and Failure leave it open so a failure sheet
     * stays visible.
     */
    private suspend fun handleNavigationWithResult(result: AppResult<*>) {
        when (result) {
            is AppResult.Empty,
            is AppResult.Loading,
            is AppResult.Failure -> {}
            is AppResult.Success -> navigator.close()
        }
    }

    /**
     * Failure shows the full sheet. Every other result, including Loading, hides it, so the
     * Loading of a retry dismisses the earlier failure sheet.
     */
    private suspend fun handleSheetWithResult(result: AppResult<*>) {
        when(result) {
            is AppResult.Failure -> {
                bottomSheetController.setState(SheetState.Shown.Full)
            }
            else -> bottomSheetController.setState(SheetState.Hidden)
        }
    }
}
