package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import app.powerselect.listener.BraraTecListener

/**
 * Screen-level cancel, also routed to onCancel.
 */
private class WifiSettingsPasswordScreenOnCancel(private val receiver: BraraTecListener) :
    Function0<Unit> {
    override fun invoke() = receiver.onCancel()
}
