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
import model.WifiContentState
import model.WifiNetworkItem
import wifi.WifiSettingsOverviewUiState
import app.navigation2.ScreenNavigator2 as ScreenNavigator
import app.wifi.WifiNetwork
import app.apierror.Resource
import app.sheet.SheetStateHolder
import wifi.WifiStatusInteractor

class WifiSettingsOverviewViewModel(
    isWifiEnabled: Boolean,
    private val selectedSsid: String,
    private val wifiRepository: ScreenNavigator,
    private val bottomSheetController: SheetStateHolder,
    private val bottomSheetState: SheetStateHandler,
    private val wifiNetworkUseCase: PollWifiNetworksUseCase,
    private val wifiToggleUseCase: WifiStatusInteractor
) : ViewModel() {
    // Replays the last action so a retry can repeat it
    private val actionFlow = MutableSharedFlow<WifiAction>(replay = 1)

    val uiState: StateFlow<WifiSettingsOverviewUiState>

    init {
        // Starts with the current Wi-Fi state, then follows every toggle request
        val wifiActivationAndScanFlow = actionFlow
            .onStart { actionFlow.emit(WifiAction.Init(isWifiEnabled)) }
            .flatMapLatest<WifiAction, WifiScanState> { action ->
                when (action) {
                    is WifiAction.Init -> if (!action.isEnabled) {
                        flowOf(WifiScanState.Disabled)
                    } else {
                        wifiNetworkUseCase.execute().map { WifiScanState.Networks(it) }
                    }
                    is WifiAction.Toggle -> if (action.isEnabled) {
                        activateWifiAndScan()
                    } else {
                        deactivateWifiAndScanIfFailed()
                    }
                }
            }
            .onEach { scanState ->
                if (scanState is WifiScanState.Failure) {
                    bottomSheetController.update(SheetState.Wifi.ChangeFailed)
                }
            }

        // This matches the first content shown before any scan result arrives: an empty network
        // list when enabled, the disabled view otherwise.
        val initialState = WifiSettingsOverviewUiState(
            contentState = if (isWifiEnabled) WifiContentState.Networks(emptyList()) else WifiContentState.WifiDisabled,
            sheetState = SheetState.Hidden
        )

        // combine waits until both the scan flow and the sheet state have emitted once. Until
        // then, and while nobody collects, uiState holds initialState.
        uiState = wifiActivationAndScanFlow
            .combine(bottomSheetController.state) { scanState, sheetState -> scanState to sheetState }
            .runningFold(initialState) { state, (scanState, sheetState) ->
                val previousContent = state.contentState
                val contentState = when (scanState) {
                    is WifiScanState.Disabled, is WifiScanState.ActivationFailed -> WifiContentState.WifiDisabled
                    is WifiScanState.Networks -> when (val scanResult = scanState.result) {
                        is Resource.Idle -> WifiContentState.Networks(emptyList())
                        is Resource.Loading -> WifiContentState.Scanning(
                            scanResult.data?.let {
                                // A Loading result that carries interim data replaces the list.
                                // Without data, the previous list stays visible during the scan.
                                toWifiNetworkItems(selectedSsid, it).sortedWith(WifiNetworkComparator())
                            } ?: previousContent.networks
                        )
                        is Resource.Success -> WifiContentState.Networks(
                            toWifiNetworkItems(selectedSsid, scanResult.data).sortedWith(WifiNetworkComparator())
                        )
                        is Resource.Error -> WifiContentState.Networks(
                            previousContent.networks.sortedWith(WifiNetworkComparator())
                        )
                    }
                    is WifiScanState.Toggling -> {
                        // Toggling records whether Wi-Fi was on before the change, so the screen
                        // can show the old state until the result arrives.
                        val wasWifiEnabled = previousContent.isWifiEnabled
                        WifiContentState.Toggling(
                            previousContent.networks.sortedWith(WifiNetworkComparator()),
                            wasWifiEnabled
                        )
                    }
                    is WifiScanState.DeactivationFailed -> previousContent
                }
                // The sheet state always comes straight from bottomSheetController, while the
                // content state is derived from the scan.
                state.copy(contentState = contentState, sheetState = sheetState)
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                initialState
            )
    }

    fun onChangeIsWifiEnabled(isEnabled: Boolean) {
        viewModelScope.launch {
            requestWifiChange(isEnabled)
        }
    }

    fun onWifiChangeFailedRetryClick() {
        viewModelScope.launch {
            // actionFlow replays one action, so first() returns the most recent action at once;
            // the retry repeats that action's requested enabled state.
            val lastAction = actionFlow.first()
            requestWifiChange(lastAction.isEnabled)
        }
    }

    private suspend fun requestWifiChange(isEnabled: Boolean) {
        // The failure sheet is hidden before the new attempt starts, so a stale ChangeFailed does
        // not stay visible while toggling.
        bottomSheetController.update(SheetState.Hidden)
        // Because actionFlow replays only one action, this Toggle replaces Init. flatMapLatest
        // then cancels the running scan or toggle and starts the new one.
        actionFlow.emit(WifiAction.Toggle(isEnabled))
    }

    private fun activateWifiAndScan(): Flow<WifiScanState> =
        wifiToggleUseCase.repository.setWifiEnabled(true).flatMapLatest { result ->
            when (result) {
                is Resource.Loading -> flowOf(WifiScanState.Toggling)
                is Resource.Error -> flowOf(WifiScanState.ActivationFailed(result.code, result.cause))
                is Resource.Idle, is Resource.Success ->
                    wifiNetworkUseCase.execute().map { WifiScanState.Networks(it) }
            }
        }

    // Falls back to scanning when Wi-Fi could not be switched off
    private fun deactivateWifiAndScanIfFailed(): Flow<WifiScanState> =
        wifiToggleUseCase.repository.setWifiEnabled(false).flatMapLatest { result ->
            when (result) {
                is Resource.Loading -> flowOf(WifiScanState.Toggling)
                is Resource.Error -> wifiNetworkUseCase.execute()
                    .map<Resource<List<WifiNetwork>>, WifiScanState> { WifiScanState.Networks(it) }
                    .onStart { emit(WifiScanState.DeactivationFailed(result.code, result.cause)) }
                is Resource.Success, is Resource.Idle -> flowOf(WifiScanState.Disabled)
            }
        }

    companion object {
        @JvmStatic
        fun toWifiNetworkItems(selectedSsid: String, networks: List<WifiNetwork>): List<WifiNetworkItem> {
            // A network is marked selected only when its SSID exactly equals selectedSsid. Several
            // networks with the same SSID are all marked.
            return networks.map { network ->
                WifiNetworkItem(
                    network.signalStrength,
                    network.ssid,
                    network.capabilities,
                    selectedSsid == network.ssid
                )
            }
        }
    }
}
