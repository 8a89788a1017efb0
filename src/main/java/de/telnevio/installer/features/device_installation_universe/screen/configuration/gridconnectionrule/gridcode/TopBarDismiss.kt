/*
 * Wraps a ShowListener as a no-argument function, and each call forwards to onDismiss.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.events.ShowListener

internal class TopBarDismiss(private val listener: ShowListener) : () -> Unit {
    override fun invoke() = listener.onDismiss()
}
