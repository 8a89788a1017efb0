/*
 * Adapts a ShowListener to a no-argument function, so that each call forwards to onCancel.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.events.ShowListener

internal class BottomBarCancel(private val listener: ShowListener) : () -> Unit {
    override fun invoke() = listener.onCancel()
}
