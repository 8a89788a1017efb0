/*
 * Wraps a ScreenListener as a no-argument function, and each call forwards to onPause.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.events.ScreenListener

internal class BottomSheetPause5(private val listener: ScreenListener) : () -> Unit {
    override fun invoke() = listener.onPause()
}
