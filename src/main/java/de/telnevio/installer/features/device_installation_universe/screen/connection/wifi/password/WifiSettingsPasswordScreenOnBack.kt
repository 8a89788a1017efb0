package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import app.powerselect.listener.PowerSelectActions

/**
 * Forwards a back action to onBack.
 */
private class WifiSettingsPasswordScreenOnBack(private val receiver: PowerSelectActions) :
    Function0<Unit> {
    override fun invoke() = receiver.onBack()
}
