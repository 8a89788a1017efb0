/*
 * Wraps a BraraTecListener as a no-argument function, and every invocation calls only the
 * receiver's onCancel.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import app.powerselect.listener.BraraTecListener

private class WifiSettingsPasswordBottomSheetOnCancelButton(private val receiver: BraraTecListener) :
    Function0<Unit> {
    override fun invoke() = receiver.onCancel()
}
