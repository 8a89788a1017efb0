/*
 * Adapts NorroRenCallbacks to a no-argument function; invoking it calls onDismiss on the held
 * callbacks.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

import norroren.callbacks.NorroRenCallbacks

private class NorroRenSettingsScreenOnDismiss(
    private val callbacks: NorroRenCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onDismiss()
    }
}
