/*
 * Adapts ActionCallbacks to a no-argument function that calls onPrimary each time it runs.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer

import app.common.callbacks.ActionCallbacks

private class ScreenPrimaryAction(
    private val callbacks: ActionCallbacks
) : () -> Unit {

    override fun invoke() {
        callbacks.onPrimary()
    }
}
