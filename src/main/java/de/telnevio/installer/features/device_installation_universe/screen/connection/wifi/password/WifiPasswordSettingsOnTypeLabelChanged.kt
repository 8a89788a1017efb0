/*
 * Wraps a PowerSelectActions receiver as a (String) -> Unit function that passes each string
 * unchanged to onTypeLabelChanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import app.powerselect.listener.PowerSelectActions

private class WifiPasswordSettingsOnTypeLabelChanged(private val receiver: PowerSelectActions) :
    Function1<String, Unit> {
    override fun invoke(value: String) = receiver.onTypeLabelChanged(value)
}
