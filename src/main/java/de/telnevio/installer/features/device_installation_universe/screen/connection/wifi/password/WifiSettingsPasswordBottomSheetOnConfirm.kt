package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import app.powerselect.listener.BraraTecListener as BraraTecActions

/**
 * Forwards a confirm from the bottom sheet to onConfirm.
 */
private class WifiSettingsPasswordBottomSheetOnConfirm(private val receiver: BraraTecActions) :
    Function0<Unit> {
    override fun invoke() = receiver.onConfirm()
}
