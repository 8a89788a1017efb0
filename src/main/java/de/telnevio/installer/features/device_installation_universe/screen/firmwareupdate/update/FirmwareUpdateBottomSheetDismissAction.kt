/*
 * Function object that forwards each invocation to onDismiss on the held sheet actions, so it can
 * serve as a no-argument callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import firmware.update.FirmwareUpdateSheetActions

private class FirmwareUpdateBottomSheetDismissAction(private val actions: FirmwareUpdateSheetActions) : () -> Unit {
    override fun invoke() {
        actions.onDismiss()
    }
}
