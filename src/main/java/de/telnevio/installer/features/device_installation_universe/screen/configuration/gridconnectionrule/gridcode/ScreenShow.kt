/*
 * Wraps a ShowListener as a no-argument function that calls onShow.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.events.ShowListener

internal class ScreenShow(private val listener: ShowListener) : () -> Unit {
    override fun invoke() = listener.onShow()
}
