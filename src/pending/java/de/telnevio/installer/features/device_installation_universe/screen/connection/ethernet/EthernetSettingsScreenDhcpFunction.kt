/*
 * Adapts the DHCP switch handler into a Boolean-taking function, passing each received value
 * unchanged to EthernetSettingsActions.setDhcpEnabled without filtering repeated values.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions

/** Lambda wrapper for updating DHCP state. */
internal class EthernetSettingsScreenDhcpFunction(
    private val actions: EthernetSettingsActions,
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        actions.setDhcpEnabled(enabled)
    }
}
