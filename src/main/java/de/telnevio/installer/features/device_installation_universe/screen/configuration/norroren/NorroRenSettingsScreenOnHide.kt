/*
 * Wraps a NorroRenListener as a no-argument function; each invocation calls the listener's onHide
 * once.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

import norroren.callbacks.NorroRenListener

private class NorroRenSettingsScreenOnHide(
    private val listener: NorroRenListener,
) : () -> Unit {
    override fun invoke() {
        listener.onHide()
    }
}
