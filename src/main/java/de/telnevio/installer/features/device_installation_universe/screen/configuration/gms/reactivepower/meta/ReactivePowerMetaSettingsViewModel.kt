/*
 * Runs the reactive power settings screen, where one mode is chosen from the configuration's
 * available modes and a per-mode holder supplies that mode's settings. currentModeFlow drives
 * settings through flatMapLatest, and the two are combined into submit parameters that the
 * submittable turns into a write. That write stores the holder's settings before the mode and then
 * updates the sheet and navigation from each result. Submit state, mode, settings, cluster type
 * and sheet state are merged into one StateFlow for the screen. Both form holders run in
 * viewModelScope, so their work ends when the ViewModel is cleared.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import gms.absq.usecase.TorriLorFactorAbsQModeCombiner
import gms.absq.usecase.RepositoryHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import de.telnevio.apps.android.core.extensions.flatMapSuccessToFlow
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.factory.ConstInPercentSelectionStateHolder
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.factory.ConstPowerFactorSelectionStateHolder
import app.device.model.DeviceModelWrapper
import app.di.ServiceHolder
import gms.TorriLorFactorCombiner
import gms.SourceHolder
import app.universe.holder.CommissioningStateHolder
import holder.CurveModeStateHolder as SupportedModeStateHolder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.navigation2.ScreenNavigator2
import app.powerfactor2.PowerFactorMode
import reactivepower.mode.ReactivePowerMode
import reactivepower.settings.ReactivePowerMetaSettingsContentUiState
import reactivepower.settings.ReactivePowerMetaSettingsUiState
import app.sheet.SheetStateHolder
import submittable.asSubmittable

/**
 * The opt-in is required because flatMapLatest, used for settings and the submit chain, is marked
 * experimental in kotlinx.coroutines.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ReactivePowerMetaSettingsViewModel(
  enrichedReactivePowerConfigurationMeta: EnrichedReactivePowerConfiguration.Meta,
  internal val sheetController: SheetStateHolder,
  internal val bottomSheetController: BottomSheetController,
  internal val navigator: ScreenNavigator2,
  private val reactivePowerRepository: DeviceModelWrapper,
  serviceHolder: ServiceHolder,
  torriLorFactorSource: SourceHolder,
  torriLorFactorCombiner: TorriLorFactorCombiner,
  powerFactorRepository: RepositoryHolder,
  absQUseCase: TorriLorFactorAbsQModeCombiner,
  observeCombinedDataUseCase: ObserveDevicesForSupportedFeatureUseCase,
) : ViewModel() {

  // Settings holders for the modes without a settings form of their own
  private val unsupportedModeHolder = CommissioningStateHolder()
  private val supportedModeHolder = SupportedModeStateHolder()

  /** Settings holder for [ReactivePowerMode.ConstCosPhiMode] */
  internal val modeFormHolder =
    ConstPowerFactorSelectionStateHolder(
      torriLorFactorSource,
      observeCombinedDataUseCase,
      torriLorFactorCombiner,
      viewModelScope,
    )

  /** Settings holder for [ReactivePowerMode.AbsQMode] */
  internal val absQFormHolder =
    ConstInPercentSelectionStateHolder(
      powerFactorRepository,
      observeCombinedDataUseCase,
      absQUseCase,
      viewModelScope,
    )

  /**
   * Read only to decide the device-only hint in the content state, which is shown just for
   * ClusterType.PRIMARY.
   */
  private val clusterType = serviceHolder.service.clusterTypeFlow()

  /**
   * Passed through unchanged from the configuration, so the list of offered modes does not change
   * while the ViewModel lives.
   */
  internal val supportedModes = enrichedReactivePowerConfigurationMeta.availableEnrichedModes
  /**
   * Nullable. A null mode selects the unsupported holder's settings and makes submitParams emit
   * null, so there is nothing to submit.
   */
  internal val currentModeFlow = MutableStateFlow(enrichedReactivePowerConfigurationMeta.currentEnrichedMode)

  // Settings of the holder belonging to the currently selected mode
  private val settings =
    currentModeFlow
      .flatMapLatest { enrichedMetaMode ->
        when (enrichedMetaMode?.mode) {
          is ReactivePowerMode.ConstCosPhiMode -> modeFormHolder.uiState
          is ReactivePowerMode.QPMode,
          is ReactivePowerMode.QUMode,
          is ReactivePowerMode.CosPhiUMode,
          is ReactivePowerMode.CosPhiPMode -> supportedModeHolder.repository
          is ReactivePowerMode.AbsQMode -> absQFormHolder.uiState
          is ReactivePowerMode.OffMode,
          null -> unsupportedModeHolder.repository
        }
      }
      .distinctUntilChanged()

  // Initial settings of the holder belonging to the given mode
  private fun initialMode(mode: ReactivePowerMode.ModeOption?): PowerFactorMode =
    with(mode) {
      // The when has no else branch, so adding a mode option fails to compile until it is handled
      // here, in settings and in submitParams. The three places must map each mode to the same
      // holder, or the initial content would differ from the first emitted one.
      when (this) {
        is ReactivePowerMode.ConstCosPhiMode -> modeFormHolder.initialState
        is ReactivePowerMode.AbsQMode -> absQFormHolder.initialState
        is ReactivePowerMode.CosPhiPMode,
        is ReactivePowerMode.CosPhiUMode,
        is ReactivePowerMode.QPMode,
        is ReactivePowerMode.QUMode -> supportedModeHolder.sheetState
        is ReactivePowerMode.OffMode,
        null -> unsupportedModeHolder.commissioningMode
      }
    }

  /**
   * Emits null when the stored settings do not match the selected mode. For example, after
   * switching to AbsQMode, combine can emit once with the previous PowerFactorConstant settings
   * before flatMapLatest delivers absQFormHolder.uiState. The cast then fails, and null is emitted
   * until the matching settings arrive.
   */
  private val submitParams =
    combine(currentModeFlow, settings) { enrichedMetaMode, powerFactorMode ->
      val submitMode = enrichedMetaMode?.mode ?: return@combine null

      // Modes without a form of their own submit only the mode itself, so their holder's settings
      // are ignored here.
      when (submitMode) {
        is ReactivePowerMode.QUMode,
        is ReactivePowerMode.CosPhiPMode,
        is ReactivePowerMode.CosPhiUMode,
        is ReactivePowerMode.QPMode,
        is ReactivePowerMode.OffMode -> ReactivePowerModeSelection.SimpleModeSelection(submitMode)
        is ReactivePowerMode.ConstCosPhiMode ->
          (powerFactorMode as? PowerFactorMode.PowerFactorConstant)?.let {
            // Carries the constant power factor along with the mode, so the submit can write the
            // form values before switching the mode.
            ReactivePowerModeSelection.ConstCosPhiModeSelection(submitMode, it)
          }
        is ReactivePowerMode.AbsQMode ->
          (powerFactorMode as? PowerFactorMode.PowerFactorAbsolute)?.let {
            // Same pairing as above for the absolute reactive power settings of AbsQMode.
            ReactivePowerModeSelection.AbsQModeSelection(submitMode, it)
          }
      }
    }
      .distinctUntilChanged()

  /**
   * For the two form modes, the holder's submit result is passed through flatMapSuccessToFlow
   * before the mode is written, so the mode write is chained after the settings write.
   * flatMapLatest drops an earlier inner write flow when the holder emits a new result. The sheet
   * handling runs before navigation for each emitted result, so an error sheet is shown, or the
   * sheet hidden, before the overview is opened on success.
   */
  internal val submittable =
    asSubmittable(
      this,
      submitParams,
      submitFlow = { selection ->
        when (selection) {
          is ReactivePowerModeSelection.ConstCosPhiModeSelection ->
            modeFormHolder.submit(selection.params).flatMapLatest { result ->
              result.flatMapSuccessToFlow { reactivePowerRepository.source.setGmsReactivePowerFeedInMode(selection.selectedMode) }
            }
          is ReactivePowerModeSelection.AbsQModeSelection ->
            absQFormHolder.submit(selection.params).flatMapLatest { result ->
              result.flatMapSuccessToFlow { reactivePowerRepository.source.setGmsReactivePowerFeedInMode(selection.selectedMode) }
            }
          is ReactivePowerModeSelection.SimpleModeSelection ->
            reactivePowerRepository.source.setGmsReactivePowerFeedInMode(selection.selectedMode)
        }
          .handleSheetWithResult()
          .handleNavigationWithResult()
      },
    )

  /**
   * isSetLoading is true only while the submit state is DataState.Loading. Every other submit
   * state, including errors, clears it, and the error itself reaches the user through the sheet.
   */
  private val modeWithSettingsFlow =
    combine(submittable.state, currentModeFlow, settings, clusterType) { submitState, currentMode, settings, clusterType ->
      ReactivePowerMetaSettingsContentUiState(
        selectedMode = currentMode,
        isSetLoading = submitState is DataState.Loading,
        selectionContentState = settings,
        showDeviceOnlyUserHint = clusterType == ClusterType.PRIMARY,
      )
    }
      .distinctUntilChanged()

  /**
   * WhileSubscribed(5_000) keeps the upstream flows and the submit state alive for five seconds
   * after the last collector leaves, which covers a short resubscription without restarting them.
   * The initial value is built synchronously from the configuration, with settings from
   * initialMode, the hint off and the sheet hidden, so the first frame already shows the current
   * mode.
   */
  val uiState: StateFlow<ReactivePowerMetaSettingsUiState> =
    combine(modeWithSettingsFlow, sheetController.state) { content, sheet -> ReactivePowerMetaSettingsUiState(content, sheet) }
      .stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        ReactivePowerMetaSettingsUiState(
          ReactivePowerMetaSettingsContentUiState(
            enrichedReactivePowerConfigurationMeta.currentEnrichedMode,
            isSetLoading = false,
            selectionContentState = initialMode(enrichedReactivePowerConfigurationMeta.currentEnrichedMode?.mode),
            showDeviceOnlyUserHint = false,
          ),
          SheetState.Hidden,
        ),
      )

  // Navigates to the overview once the submit succeeded
  private fun <T> Flow<Resource<T>>.handleNavigationWithResult(): Flow<Resource<T>> =
    onEach { submitState ->
      when (submitState) {
        is Resource.Loading,
        is Resource.Empty,
        is Resource.Error -> Unit
        is Resource.Success -> navigator.showOverviewScreen()
      }
    }

  // Shows the error sheet for a failed submit and hides the sheet otherwise
  private fun <T> Flow<Resource<T>>.handleSheetWithResult(): Flow<Resource<T>> =
    onEach { submitState ->
      when (submitState) {
        is Resource.Loading,
        is Resource.Empty,
        is Resource.Success -> sheetController.setSheetState(SheetState.Hidden)
        is Resource.Error ->
          sheetController.setSheetState(SheetState.ErrorSheet.SubmitError)
      }
    }
}
