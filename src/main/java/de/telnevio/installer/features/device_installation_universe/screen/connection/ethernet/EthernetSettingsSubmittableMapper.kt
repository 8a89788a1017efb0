/*
 * Builds the flow that submits Ethernet settings when invoked with the form state. The DHCP flag
 * picks the repository call, and each value the flow emits is passed to the view model's
 * setSubmittable as it goes by.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class EthernetSettingsSubmittableMapper(
    private val viewModel: EthernetSettingsViewModel
) : (EthernetSettingsUiContentState) -> Flow<Any?> {

    override fun invoke(ethernetSettingsContentState: EthernetSettingsUiContentState): Flow<Any?> {
        // With DHCP on, the form's address fields are ignored and the values already held in
        // viewModel.ethernetSettings are sent with dhcpEnabled true.
        return if (ethernetSettingsContentState.isDhcpEnabled) {
            viewModel.dispatcher.ethernetRepository.updateEthernet(
                hostIpAddress = viewModel.ethernetSettings.ipAddress,
                subnetMask = viewModel.ethernetSettings.subnetMask,
                gateway = viewModel.ethernetSettings.gateway,
                dhcpEnabled = true,
                dnsServer = viewModel.ethernetSettings.dnsServer
            )
        } else {
            // Static addressing sends the four form strings as they stand, with dhcpEnabled false.
            viewModel.dispatcher.ethernetRepository.updateEthernet(
                hostIpAddress = ethernetSettingsContentState.ipAddress,
                subnetMask = ethernetSettingsContentState.subnetMask,
                gateway = ethernetSettingsContentState.gateway,
                dhcpEnabled = false,
                dnsServer = ethernetSettingsContentState.dnsServer
            )
        }.onEach(viewModel::setSubmittable)
    }

}
