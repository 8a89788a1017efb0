/*
 * Shows the Wi-Fi overview screen: the Wi-Fi on/off state, the scanned networks and the bottom
 * sheet for failed switches. Toggle requests go into a replaying action flow. Each action is
 * turned into a stream of activation and scan states, and any earlier stream is cancelled when a
 * new action arrives. These states are merged with the sheet state and folded into one UI state.
 * The fold keeps the previous network list while a scan is loading, has failed or a switch is
 * pending.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import comparator.WifiNetworkComparator
import de.telnevio.domain.device_installation_universe.interactor.connection.network.PollWifiNetworksUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import wifi.WifiListState as WifiContentState
import wifi.UiWifiNetwork
import wifi.WifiSettingsOverviewUiState
import app.navigation2.ScreenNavigator2
import app.wifi.WifiNetwork
import app.apierror.Resource
import app.sheet.SheetStateHolder
import wifi.WifiStatusInteractor
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview.WifiActivationState as WifiScanState

/**
 * isWifiEnabled decides only the first action and the initial content; later changes come from
 * toggles.
 */
class WifiSettingsOverviewViewModel(
    isWifiEnabled: Boolean,
    private val selectedSsid: String,
    val wifiRepository: ScreenNavigator2,
    val bottomSheetController: SheetStateHolder,
    val bottomSheetState: SheetStateHandler,
    private val wifiNetworkUseCase: PollWifiNetworksUseCase,
    private val wifiToggleUseCase: WifiStatusInteractor
) : ViewModel() {
    // Replays the last action so a retry can repeat it
    private val actionFlow = MutableSharedFlow<WifiAction>(replay = 1)

    /**
     * Assigned once in init, after the action pipeline has been built.
     */
    val uiState: StateFlow<WifiSettingsOverviewUiState>

    init {
        // Starts with the current Wi-Fi state, then follows every toggle request
        val wifiActivationAndScanFlow = actionFlow
            .onStart { if (actionFlow.replayCache.isEmpty()) actionFlow.emit(WifiAction.Init(isWifiEnabled)) }
            .flatMapLatest<WifiAction, WifiScanState> { action ->
                when (action) {
                    is WifiAction.Init -> if (!action.isEnabled) {
                        // Disabled at start means no scan: a single deactivated state is emitted.
                        flowOf(WifiScanState.WifiDeactivated)
                    } else {
                        // Each polling result is wrapped, so Loading, Success, Error and Empty all
                        // reach the fold.
                        wifiNetworkUseCase.execute().map { WifiScanState.WifiActivated(it) }
                    }
                    is WifiAction.Toggle -> if (action.isEnabled) {
                        // flatMapLatest cancels any running scan or toggle, so only the newest
                        // request drives the screen.
                        activateWifiAndScan()
                    } else {
                        deactivateWifiAndScanIfFailed()
                    }
                }
            }
            .onEach { scanState ->
                if (scanState is WifiScanState.FailedState) {
                    // Any FailedState opens the failure sheet, and its retry reuses the replayed
                    // action.
                    bottomSheetController.setSheetState(SheetState.WifiSettingsOverview.WifiChangeFailed)
                }
            }

        // Emitted before any scan result. Enabled starts with an empty list, not with Loading.
        val initialState = WifiSettingsOverviewUiState(
            contentState = if (isWifiEnabled) WifiContentState.Data(emptyList()) else WifiContentState.Disabled,
            sheetState = SheetState.Hidden
        )

        // combine emits only after both flows have a value, and then on every change to either.
        // WhileSubscribed(5000) stops upstream five seconds after the last collector leaves. On
        // restart, onStart finds the replay cache filled, so the last action is replayed instead
        // of Init.
        uiState = wifiActivationAndScanFlow
            .combine(bottomSheetController.state) { scanState, sheetState -> scanState to sheetState }
            .runningFold(initialState) { state, (scanState, sheetState) ->
                val previousContent = state.contentState
                // Example: the previous Data holds three networks and Loading arrives with a null
                // value. The result is ScanningForWifi with those same three networks.
                val contentState = when (scanState) {
                    is WifiScanState.WifiDeactivated, is WifiScanState.WifiActivationFailed -> WifiContentState.Disabled
                    is WifiScanState.WifiActivated -> when (val scanResult = scanState.availableNetworksResult) {
                        is Resource.Empty -> WifiContentState.Data(emptyList())
                        is Resource.Loading -> WifiContentState.ScanningForWifi(
                            scanResult.value?.let {
                                // Marks the network whose SSID equals selectedSsid, then orders
                                // the list with the comparator.
                                toWifiNetworkItems(selectedSsid, it).sortedWith(WifiNetworkComparator())
                            } ?: previousContent.networks
                        )
                        is Resource.Success -> WifiContentState.Data(
                            toWifiNetworkItems(selectedSsid, scanResult.value.orEmpty()).sortedWith(WifiNetworkComparator())
                        )
                        is Resource.Error -> WifiContentState.Data(
                            previousContent.networks.sortedWith(WifiNetworkComparator())
                        )
                    }
                    is WifiScanState.WifiActivationChangePending -> {
                        // Keeps the switch showing its old position while the change is pending.
                        val wasWifiEnabled = previousContent.isWifiEnabled
                        WifiContentState.Loading(
                            wasWifiEnabled,
                            previousContent.networks.sortedWith(WifiNetworkComparator())
                        )
                    }
                    is WifiScanState.WifiDeactivationFailed -> previousContent
                }
                // Sheet state always comes from the latest combined value, even when the content
                // did not change.
                state.copy(contentState = contentState, sheetState = sheetState)
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                initialState
            )
    }

    /**
     * requestWifiChange suspends, so it runs in a coroutine.
     */
    fun onChangeIsWifiEnabled(isEnabled: Boolean) {
        viewModelScope.launch {
            requestWifiChange(isEnabled)
        }
    }

    fun onWifiChangeFailedRetryClick() {
        viewModelScope.launch {
            // Returns the replayed latest action. If nothing has been emitted yet, it waits for
            // the first emission.
            val lastAction = actionFlow.first()
            // Init also carries isEnabled, so retrying after Init sends a Toggle with the initial
            // flag.
            requestWifiChange(lastAction.isEnabled)
        }
    }

    private suspend fun requestWifiChange(isEnabled: Boolean) {
        // Hides the failure sheet before the new attempt, so a later failure can show it again.
        bottomSheetController.setSheetState(SheetState.Hidden)
        actionFlow.emit(WifiAction.Toggle(isEnabled))
    }

    /**
     * Loading becomes pending, Error becomes activation failed, and Empty or Success starts
     * polling networks.
     */
    private fun activateWifiAndScan(): Flow<WifiScanState> =
        wifiToggleUseCase.repository.setWifiEnabled(true).flatMapLatest { result ->
            when (result) {
                is Resource.Loading -> flowOf(WifiScanState.WifiActivationChangePending)
                is Resource.Error -> flowOf(WifiScanState.WifiActivationFailed(result.throwable, result.reason))
                is Resource.Empty, is Resource.Success ->
                    wifiNetworkUseCase.execute().map { WifiScanState.WifiActivated(it) }
            }
        }

    // Falls back to scanning when Wi-Fi could not be switched off
    private fun deactivateWifiAndScanIfFailed(): Flow<WifiScanState> =
        wifiToggleUseCase.repository.setWifiEnabled(false).flatMapLatest { result ->
            when (result) {
                is Resource.Loading -> flowOf(WifiScanState.WifiActivationChangePending)
                is Resource.Error -> wifiNetworkUseCase.execute()
                    .map<Resource<List<WifiNetwork>>, WifiScanState> { WifiScanState.WifiActivated(it) }
                    .onStart { emit(WifiScanState.WifiDeactivationFailed(result.throwable, result.reason)) }
                is Resource.Success, is Resource.Empty -> flowOf(WifiScanState.WifiDeactivated)
            }
        }

    companion object {
        /**
         * Lets Java callers use it without the companion instance.
         */
        @JvmStatic
        fun toWifiNetworkItems(selectedSsid: String, networks: List<WifiNetwork>): List<UiWifiNetwork> {
            // One item per network, in input order; an empty list gives an empty list.
            return networks.map { network ->
                UiWifiNetwork(
                    network.ssid,
                    network.signalStrength.toUInt(),
                    selectedSsid == network.ssid,
                    network.securityModes
                )
            }
        }
    }
}
