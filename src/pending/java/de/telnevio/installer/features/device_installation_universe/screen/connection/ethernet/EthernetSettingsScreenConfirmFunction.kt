/*
 * Adapts the confirm action into a no-argument function; each invocation forwards to
 * EthernetSettingsActions.onConfirm with no checks of its own.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions

/** Lambda wrapper for confirming settings. */
internal class EthernetSettingsScreenConfirmFunction(
    private val actions: EthernetSettingsActions,
) : Function0<Unit> {
    override fun invoke() {
        actions.onConfirm()
    }
}
