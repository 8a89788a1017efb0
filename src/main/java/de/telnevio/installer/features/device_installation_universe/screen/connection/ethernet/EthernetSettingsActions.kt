/*
 * Routes the Ethernet screen's UI callbacks into the fragment's view model. Each field edit
 * replaces one value in the view model's content state through an atomic copy, and the combined UI
 * state then reflects it. A whole-state change is handed to the view model, which validates and
 * submits it. Sheet expansion and overview navigation go straight to the view model's sheet
 * handler and navigator.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update
import uicallbacks.EthernetSettingsCallbacks
import ethernet.settings.ui.EthernetSettingsUiState

class EthernetSettingsActions(
    private val fragment: EthernetSettingsFragment,
) : EthernetSettingsCallbacks {
    /**
     * The state passed in is what gets validated, so callers should pass the latest combined UI
     * state.
     */
    fun onStateChanged(state: EthernetSettingsUiState) {
        fragment.viewModel.onStateChanged(state)
    }

    override fun onExpandSheet() {
        fragment.viewModel.bottomSheetHandler.setSheetState(SheetState.SheetStateKind.Expanded)
    }

    override fun onShowOverview() {
        fragment.viewModel.navigator.showOverviewScreen()
    }

    override fun onIpAddressChanged(ipAddress: String) {
        fragment.viewModel.uiStateFlow.update { content -> content.copy(ipAddress = ipAddress) }
    }

    override fun onSubnetMaskChanged(subnetMask: String) {
        fragment.viewModel.uiStateFlow.update { content -> content.copy(subnetMask = subnetMask) }
    }

    override fun onDhcpChanged(dhcpEnabled: Boolean) {
        // Only the DHCP flag changes; the address fields and their error flags keep their current
        // values.
        fragment.viewModel.uiStateFlow.update { content ->
            content.copy(
                isDhcpEnabled = dhcpEnabled,
            )
        }
    }

    override fun onGatewayChanged(gateway: String) {
        fragment.viewModel.uiStateFlow.update { content -> content.copy(gateway = gateway) }
    }

    override fun onDnsServerChanged(dnsServer: String) {
        fragment.viewModel.uiStateFlow.update { content -> content.copy(dnsServer = dnsServer) }
    }
}
