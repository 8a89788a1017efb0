/*
 * Wraps a BraraTecListener receiver as a no-argument function that forwards every call to
 * onCancel.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import app.powerselect.listener.BraraTecListener

private class WifiSettingsPasswordBottomSheetOnCancel(private val receiver: BraraTecListener) :
    Function0<Unit> {
    override fun invoke() = receiver.onCancel()
}
