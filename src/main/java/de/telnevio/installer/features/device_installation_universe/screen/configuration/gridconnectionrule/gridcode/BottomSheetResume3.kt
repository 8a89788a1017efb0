/*
 * Wraps a ScreenListener as a no-argument function, and each call forwards to onResume.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.events.ScreenListener

internal class BottomSheetResume3(private val listener: ScreenListener) : () -> Unit {
    override fun invoke() = listener.onResume()
}
