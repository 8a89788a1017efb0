package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import app.powerselect.listener.BraraTecListener as BraraTecActions

/**
 * Screen-level cancel, also routed to onCancel.
 */
private class WifiSettingsPasswordScreenOnCancel(private val receiver: BraraTecActions) :
    Function0<Unit> {
    override fun invoke() = receiver.onCancel()
}
