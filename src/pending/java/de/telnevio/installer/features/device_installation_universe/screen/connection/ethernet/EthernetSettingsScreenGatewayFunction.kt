/*
 * Adapts the gateway field handler into a String-taking function; every received text, including
 * empty or partial input, goes unchanged to setGateway.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions

/** Lambda wrapper for updating gateway address. */
internal class EthernetSettingsScreenGatewayFunction(
    private val actions: EthernetSettingsActions,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        actions.setGateway(value)
    }
}
