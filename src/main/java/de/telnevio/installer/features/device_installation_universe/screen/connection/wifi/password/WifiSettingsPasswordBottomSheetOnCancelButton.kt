package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import app.powerselect.listener.BraraTecListener as BraraTecActions

/**
 * The cancel button calls the same onCancel as the other cancel handlers.
 */
private class WifiSettingsPasswordBottomSheetOnCancelButton(private val receiver: BraraTecActions) :
    Function0<Unit> {
    override fun invoke() = receiver.onCancel()
}
