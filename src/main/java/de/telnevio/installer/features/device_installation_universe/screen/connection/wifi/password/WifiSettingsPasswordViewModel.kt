/*
 * Drives the screen where a password is entered for a chosen Wi-Fi network and TCP settings are
 * shown alongside it. On first collection it loads the device's Wi-Fi configuration to prefill the
 * TCP properties, unless edited ones were restored from saved state; a retry click reruns that
 * load. Submitting calls connect with the first security mode, and on success sends the
 * credentials as a connection event, then a navigation event. The password input, submit state,
 * TCP properties, sheet state and configuration load all meet in uiState, whose collection also
 * drives the error sheets and the connection-error marking.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import connectionevents.ConnectionEvent
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.extensions.saveState as persistIn
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.entity.UiTcpProperties
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.UiEvent
import app.navigation2.ScreenNavigator2
import navigation.send
import wifi.password.ui.WifiPasswordData as PasswordInput
import wifi.password.ui.WifiSettingsPasswordUiState
import app.sheet.SheetStateHolder as SheetController
import loadstate.LoadState
import loadstate.SubmitState
import submittable.submittable
import tcpproperties.defaultUiTcpProperties
import app.wifi.WifiConfiguration
import wifisettings.ConfigurationRepository
import wifisettings.ConnectionEventSender
import wifisettings.WifiSettingsCallbacks
import wifisettings.WifiSettingsRouter

class WifiSettingsPasswordViewModel(
    private val selectedWifiSsid: String,
    private val selectedWifiSecurityModes: List<WifiSecurityMode>,
    val uiEvents: ScreenNavigator2,
    @JvmField val sheetController: SheetController,
    val bottomSheetState: BottomSheetHandler,
    private val navigationRouter: WifiSettingsRouter,
    private val wifiSettingsCallbacks: WifiSettingsCallbacks,
    private val connectionEventSender: ConnectionEventSender,
    private val configurationRepository: ConfigurationRepository,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Has no replay or buffer, so a retry emitted while nothing collects uiState is dropped;
     * onStart below supplies the first load.
     */
    private val retryRequests = MutableSharedFlow<Unit>()
    /**
     * flatMapLatest cancels an unfinished load when a retry arrives. The body refers to
     * tcpPropertiesState, declared further down, which works because it only runs once collection
     * starts after construction.
     */
    private val getWifiConfigurationFlow =
        retryRequests
            .onStart { emit(Unit) }
            .flatMapLatest {
                // Read anew on every trigger, so a retry after the fields were edited also skips
                // the device load.
                val savedProperties = savedStateHandle.get<UiTcpProperties>("saved_state.ui_tcp_properties")
                // Restored, edited TCP properties are kept instead of loading the device configuration
                if (savedProperties != null && savedProperties != defaultUiTcpProperties()) {
                    // Idle hides the sheet in onEach and keeps the content out of InitLoading.
                    flowOf<LoadState<WifiConfiguration>>(LoadState.Idle)
                } else {
                    configurationRepository.source.getWifiConfiguration()
                }
            }
            .onEach { result ->
                when (result) {
                    is LoadState.Error -> sheetController.show(SheetState.Error.Configuration)
                    is LoadState.Loading, is LoadState.Success, is LoadState.Idle -> sheetController.show(SheetState.Hidden)
                }
                // Only a success writes the properties, replacing whatever was typed before the
                // load finished.
                if (result is LoadState.Success) {
                    tcpPropertiesState.update {
                        val interfaceSetting = result.data.tcpProperties
                        if (interfaceSetting != null) {
                            // DHCP comes from the device, null address fields become empty
                            // strings, and each of the four booleans starts as false.
                            UiTcpProperties(
                                interfaceSetting.isDhcpEnabled,
                                interfaceSetting.ipAddress ?: "",
                                false,
                                interfaceSetting.subnetMask ?: "",
                                false,
                                interfaceSetting.gateway ?: "",
                                false,
                                interfaceSetting.dnsServer ?: "",
                                false,
                            )
                        } else {
                            // A configuration without TCP properties resets the fields to
                            // defaults.
                            defaultUiTcpProperties()
                        }
                    }
                }
            }
    /**
     * Starts from the saved value or defaults, and persistIn is given the same key the
     * configuration loader checks.
     */
    private val tcpPropertiesState =
        MutableStateFlow(
            savedStateHandle.get<UiTcpProperties>("saved_state.ui_tcp_properties") ?: defaultUiTcpProperties(),
        ).also { it.persistIn(viewModelScope, savedStateHandle, "saved_state.ui_tcp_properties") }

    internal val connectionState = MutableStateFlow(PasswordInput(password = "", validation = WifiPasswordValidation.Valid.INSTANCE))
    /**
     * The lambda receives a PasswordInput, the type held by connectionState, and returns the
     * connect flow with its side effects attached.
     */
    @JvmField val connectSubmittable =
        submittable(connectionState, null) { input ->
            val mode = selectedWifiSecurityModes.first()
            // first() throws on an empty list, so selectedWifiSecurityModes must hold at least one
            // mode; that same mode goes into both connect and the credentials event.
            wifiSettingsCallbacks
                .connect(selectedWifiSsid, input.password, mode)
                .onEach { result ->
                    if (result is LoadState.Success) {
                        val credentials =
                            ConnectionEvent.WifiCredentialsEntity(
                                selectedWifiSsid,
                                input.password,
                                mode,
                            )
                        // Credentials are sent before PasswordSubmitted, so the event precedes the
                        // navigation.
                        connectionEventSender.events.send(credentials)
                        uiEvents.send(UiEvent.WifiSettings.PasswordSubmitted)
                    }
                }
                .onEach { result ->
                    when (result) {
                        is LoadState.Loading -> sheetController.show(SheetState.Hidden)
                        is LoadState.Error -> sheetController.show(SheetState.Error.Connection)
                        is LoadState.Idle, is LoadState.Success -> Unit
                    }
                }
        }
    /**
     * These side effects only run while uiState is collected, as uiState is the only consumer of
     * connectFlow.
     */
    private val connectFlow =
        connectSubmittable.loading.onEach {
            if (it is SubmitState.Error) {
                // A failed submit replaces the input's validation with ConnectionError, which then
                // appears in the next uiState.
                updateEncryption(WifiPasswordValidation.ConnectionError.INSTANCE)
            }
        }

    /**
     * combine emits only after all five sources have emitted once; until then subscribers see the
     * initial InitLoading with a hidden sheet. WhileSubscribed(2) stops upstream 2 ms after the
     * last subscriber leaves, and a later subscriber restarts it, so onStart triggers a fresh
     * configuration load.
     */
    val uiState: StateFlow<WifiSettingsPasswordUiState> =
        combine(
            connectionState,
            connectFlow,
            tcpPropertiesState,
            sheetController.state,
            getWifiConfigurationFlow,
        ) { password,
            loading,
            uiTcpProperties,
            bottomSheetState,
            wifiConfiguration,
            ->
            val content =
                if (wifiConfiguration is LoadState.Loading) {
                    // Configuration loading takes priority: if a submit is also loading,
                    // InitLoading is still shown.
                    WifiPasswordState.InitLoading
                } else if (loading is SubmitState.Loading) {
                    // Carries the same fields as Data; only the state type marks the pending
                    // submit.
                    WifiPasswordState.SendingAndValidatingPassword(
                        selectedWifiSsid,
                        password.password,
                        password.validation,
                        uiTcpProperties,
                    )
                } else {
                    WifiPasswordState.Data(
                        selectedWifiSsid,
                        password.password,
                        password.validation,
                        uiTcpProperties,
                    )
                }
            WifiSettingsPasswordUiState(content, bottomSheetState)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(2),
            WifiSettingsPasswordUiState(WifiPasswordState.InitLoading, SheetState.Hidden),
        )

    /**
     * Returns the MutableStateFlow itself, so writes through it reach uiState and the saved-state
     * key.
     */
    internal val tcpProperties get() = tcpPropertiesState

    /**
     * Changes only the validation and keeps the typed password.
     */
    fun updateEncryption(encryption: WifiPasswordValidation) {
        connectionState.update { it.copy(validation = encryption) }
    }

    fun onGetWifiConfigurationRetryClick() {
        // Launched because emit suspends; the emitted Unit makes flatMapLatest rerun the
        // saved-state check and load.
        viewModelScope.launch {
            retryRequests.emit(Unit)
        }
    }
}
