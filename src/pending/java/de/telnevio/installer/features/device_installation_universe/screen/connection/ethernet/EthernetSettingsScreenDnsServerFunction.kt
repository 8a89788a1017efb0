/*
 * Adapts the DNS server field handler into a String-taking function; each received text, empty or
 * partial included, goes unchanged to setDnsServer.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions

/** Lambda wrapper for updating DNS server address. */
internal class EthernetSettingsScreenDnsServerFunction(
    private val actions: EthernetSettingsActions,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        actions.setDnsServer(value)
    }
}
