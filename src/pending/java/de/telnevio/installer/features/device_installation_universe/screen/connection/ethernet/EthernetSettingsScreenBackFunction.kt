/*
 * Adapts back navigation on EthernetSettingsActions into a no-argument function, so it can be
 * passed wherever a plain lambda is expected.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions

/** Lambda wrapper for performing back navigation. */
internal class EthernetSettingsScreenBackFunction(
    private val actions: EthernetSettingsActions,
) : Function0<Unit> {
    override fun invoke() {
        actions.onBack()
    }
}
