/*
 * Holds the editable Ethernet form state and submits it as the interface setting. The content flow
 * is restored from saved state or seeded from the setting the screen opened with, and it is saved
 * back whenever it changes. A submittable built on that flow sends the content, and each result
 * reaches setSubmittable, which forwards it to the result handler. The UI state combines the
 * content, the submit progress and the sheet state. Properties initialise in declaration order, so
 * the content flow must exist before the submittable, and the submittable before the combined
 * state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.extensions.saveState
import app.apierror.Resource
import app.ethernet.EthernetConfigurator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.navigation2.ScreenNavigator2
import app.apierror.DataState
import app.sheet.SheetStateHolder
import submit.SubmittableFactory
import ethernet.settings.ui.EthernetSettingsUiState
import app.ui.TextWatcherUtils

class EthernetSettingsViewModel(
    private val ethernetSetting: IpV4InterfaceSetting,
    savedState: SavedStateHandle,
    val navigator: ScreenNavigator2,
    val sheetNavigator: SheetStateHolder,
    val bottomSheetHandler: SheetStateHandler,
    val dispatcher: EthernetConfigurator,
) : ViewModel() {

    /**
     * Restored state wins over the setting as a whole. Otherwise each null field becomes "". For
     * example, with DHCP on and gateway null, the gateway starts as "" and every error flag starts
     * false.
     */
    val uiStateFlow: MutableStateFlow<EthernetSettingsUiContentState> = run {
        val restored = savedState.get<EthernetSettingsUiContentState>(KEY_UI_STATE)
        val dns = ethernetSetting.dnsServer
        val gw = ethernetSetting.gateway
        val mask = ethernetSetting.subnetMask
        val ip = ethernetSetting.ipAddress

        MutableStateFlow(
            restored ?: EthernetSettingsUiContentState(
                loading = false,
                isDhcpEnabled = ethernetSetting.isDhcpEnabled,
                ipAddress = ip ?: "",
                ipAddressError = false,
                subnetMask = mask ?: "",
                subnetMaskError = false,
                gateway = gw ?: "",
                gatewayError = false,
                dnsServer = dns ?: "",
                dnsServerError = false,
            )
        )
    }.also { it.saveState(viewModelScope, savedState, KEY_UI_STATE) }

    /**
     * The view model itself is passed as the scope. The mapper receives the view model and can
     * read ethernetSettings and call setSubmittable.
     */
    private val setEthernetSettingsSubmittable = SubmittableFactory.create<EthernetSettingsUiContentState>(
        scope = this,
        sender = EthernetSettingsSubmittableMapper(this),
        stateToSend = uiStateFlow
    )

    /** The setting the screen opened with (the DHCP submit keeps its addresses). */
    internal val ethernetSettings get() = ethernetSetting

    /**
     * The handler is created during construction and holds a reference to this view model. It
     * reads navigator and sheetNavigator only when handle runs.
     */
    private val submitResultHandler = EthernetSettingsSubmitResultHandler(this)

    /** Each result of the write: the error sheet, or back to the overview. */
    internal fun setSubmittable(result: Any?) {
        (result as? Resource<*>)?.let(submitResultHandler::handle)
    }

    /**
     * Loading is derived here and is never taken from the stored content. The content shows
     * loading only while the submit state is DataState.Loading. The initial value is built from
     * the setting, not from restored state, and a new value is emitted once collection starts.
     * Sharing stops 2 ms after the last subscriber leaves.
     */
    val uiState: StateFlow<EthernetSettingsUiState> =
        combine(
            uiStateFlow,
            setEthernetSettingsSubmittable.state,
            sheetNavigator.state
        ) { contentState, dataState, sheet ->
            EthernetSettingsUiState(
                sheetState = sheet,
                contentState = contentState.copy(loading = dataState is DataState.Loading<*>)
            )
        }.stateIn(
            viewModelScope,
            initialValue = EthernetSettingsUiState(
                sheetState = SheetState.Hidden,
                contentState = EthernetSettingsUiContentState(
                    loading = false,
                    isDhcpEnabled = ethernetSetting.isDhcpEnabled,
                    ipAddress = ethernetSetting.ipAddress ?: "",
                    ipAddressError = false,
                    subnetMask = ethernetSetting.subnetMask ?: "",
                    subnetMaskError = false,
                    gateway = ethernetSetting.gateway ?: "",
                    gatewayError = false,
                    dnsServer = ethernetSetting.dnsServer ?: "",
                    dnsServerError = false,
                )
            ),
            started = SharingStarted.WhileSubscribed(2)
        )


    /**
     * Validity is read from the state passed in, while the error flags are written to uiStateFlow.
     * For example, with DHCP off and only the gateway invalid, gatewayError becomes true, the
     * other error flags become false, and nothing is submitted.
     */
    fun onStateChanged(state: EthernetSettingsUiState) {
        with(state.contentState) {
            // Static settings must all be valid before submitting; with DHCP nothing is checked.
            if (!isDhcpEnabled) {
                val isIpAddressValid = TextWatcherUtils.isValid(ipAddress)
                val isSubnetMaskValid = TextWatcherUtils.isValid(subnetMask)
                val isGatewayValid = TextWatcherUtils.isValid(gateway)
                val isDnsServerValid = TextWatcherUtils.isValid(dnsServer)

                val isEnabled =
                    isIpAddressValid && isSubnetMaskValid && isGatewayValid && isDnsServerValid

                run {
                    // Error flags are rewritten here on every static submit; a later valid
                    // submit clears the earlier flags.
                    uiStateFlow.update { content ->
                        content.copy(
                            ipAddressError = !isIpAddressValid,
                            subnetMaskError = !isSubnetMaskValid,
                            gatewayError = !isGatewayValid,
                            dnsServerError = !isDnsServerValid,
                        )
                    }
                }
                // Any invalid field stops the method here, before the submit.
                if (!isEnabled) return
            }
        }
        // Reached with DHCP on, or when all four static fields pass validation. The submittable
        // sends the current uiStateFlow content.
        setEthernetSettingsSubmittable.submit()
    }

    private companion object {
        /**
         * Key under which the content state is stored in the SavedStateHandle and read back on
         * restore.
         */
        const val KEY_UI_STATE = "saved_state.ui_state"
    }
}
