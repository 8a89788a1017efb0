package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import app.powerselect.listener.PowerSelectActions

/**
 * Forwards a submit action to onSubmit.
 */
private class WifiSettingsPasswordScreenOnSubmit(private val receiver: PowerSelectActions) :
    Function0<Unit> {
    override fun invoke() = receiver.onSubmit()
}
