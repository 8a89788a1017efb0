/*
 * Wraps a PowerSelectActions receiver as a (Boolean) -> Unit function that passes each flag
 * unchanged to onEnabledChanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import app.powerselect.listener.PowerSelectActions

private class WifiPasswordSettingsOnEnabledChanged(private val receiver: PowerSelectActions) :
    Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = receiver.onEnabledChanged(value)
}
