/*
 * Adapts a ScreenListener to a one-string function that passes each message to onMessage.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.events.ScreenListener

internal class BottomSheetMessage(private val listener: ScreenListener) : (String) -> Unit {
    override fun invoke(message: String) = listener.onMessage(message)
}
