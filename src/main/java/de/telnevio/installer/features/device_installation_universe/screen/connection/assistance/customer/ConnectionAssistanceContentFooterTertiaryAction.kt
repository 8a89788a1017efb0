/*
 * Adapts ActionCallbacks to a no-argument function that calls onTertiary each time it runs.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer

import app.common.callbacks.ActionCallbacks

private class ConnectionAssistanceContentFooterTertiaryAction(
    private val callbacks: ActionCallbacks
) : () -> Unit {

    override fun invoke() {
        callbacks.onTertiary()
    }
}
