/*
 * Adapts FirmwareUpdateSheetActions to a () -> Unit callback, and each invocation calls
 * onCloseSheet on the held sheet actions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import firmware.update.FirmwareUpdateSheetActions

private class FirmwareUpdateScreenCloseSheetAction(private val actions: FirmwareUpdateSheetActions) : () -> Unit {
    override fun invoke() {
        actions.onCloseSheet()
    }
}
