package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import app.powerselect.listener.BraraTecListener as BraraTecActions

/**
 * Forwards a cancel from the bottom sheet to onCancel.
 */
private class WifiSettingsPasswordBottomSheetOnCancel(private val receiver: BraraTecActions) :
    Function0<Unit> {
    override fun invoke() = receiver.onCancel()
}
